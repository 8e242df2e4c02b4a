/*
 * Gives code a second name for resource ID integers: 311 public static final int fields, each
 * assigned from the field of the same name in app.core.ResourceIdsA, with no arithmetic or lookup
 * in between. The class has no methods, constructors or instance fields, so its only state is
 * these static values. They are fixed once the class is initialized or, where the source fields
 * are compile-time constants, copied into each reading class when that class is compiled. Callers
 * reach them as ReexportedConstantsC.resIda or through a static import, and nothing here has to be
 * called in any order.
 */
package app.constants;

import app.core.ResourceIdsA;

/**
 * Re-exports the resource ID constants of ResourceIdsA.
 */
public abstract class ReexportedConstantsC {

  /**
   * Names follow a fixed pattern: resIda to resIdz, then resIdA to resIdZ, then the same 52
   * letters again with a 0 suffix, then 1, 2, 3 and finally 4. Each field copies the source field
   * whose name matches character for character. Renaming or removing a field in ResourceIdsA makes
   * the matching line here fail to compile. A new field there is reachable through this class only
   * once a line is added for it.
   */
  public static final int resIda = ResourceIdsA.resIda;

  public static final int resIdb = ResourceIdsA.resIdb;

  public static final int resIdc = ResourceIdsA.resIdc;

  public static final int resIdd = ResourceIdsA.resIdd;

  public static final int resIde = ResourceIdsA.resIde;

  public static final int resIdf = ResourceIdsA.resIdf;

  public static final int resIdg = ResourceIdsA.resIdg;

  public static final int resIdh = ResourceIdsA.resIdh;

  public static final int resIdi = ResourceIdsA.resIdi;

  public static final int resIdj = ResourceIdsA.resIdj;

  public static final int resIdk = ResourceIdsA.resIdk;

  public static final int resIdl = ResourceIdsA.resIdl;

  /**
   * If ResourceIdsA.resIdm and its peers are constant expressions, each field here is a constant
   * variable too, and javac copies the number into every class that reads it. After a value
   * changes in the source, the classes that read this field must also be recompiled. Otherwise
   * they keep the old number even though this class was rebuilt.
   */
  public static final int resIdm = ResourceIdsA.resIdm;

  public static final int resIdn = ResourceIdsA.resIdn;

  public static final int resIdo = ResourceIdsA.resIdo;

  public static final int resIdp = ResourceIdsA.resIdp;

  public static final int resIdq = ResourceIdsA.resIdq;

  public static final int resIdr = ResourceIdsA.resIdr;

  public static final int resIds = ResourceIdsA.resIds;

  public static final int resIdt = ResourceIdsA.resIdt;

  public static final int resIdu = ResourceIdsA.resIdu;

  public static final int resIdv = ResourceIdsA.resIdv;

  public static final int resIdw = ResourceIdsA.resIdw;

  public static final int resIdx = ResourceIdsA.resIdx;

  public static final int resIdy = ResourceIdsA.resIdy;

  public static final int resIdz = ResourceIdsA.resIdz;

  /**
   * The uppercase block begins here. Java names are case-sensitive, so resIdA and resIda are two
   * unrelated fields with separate sources, and nothing here ties their values together. An edit
   * that only changes the case of a name points the line at a different source field.
   */
  public static final int resIdA = ResourceIdsA.resIdA;

  public static final int resIdB = ResourceIdsA.resIdB;

  public static final int resIdC = ResourceIdsA.resIdC;

  public static final int resIdD = ResourceIdsA.resIdD;

  public static final int resIdE = ResourceIdsA.resIdE;

  public static final int resIdF = ResourceIdsA.resIdF;

  public static final int resIdG = ResourceIdsA.resIdG;

  public static final int resIdH = ResourceIdsA.resIdH;

  public static final int resIdI = ResourceIdsA.resIdI;

  public static final int resIdJ = ResourceIdsA.resIdJ;

  public static final int resIdK = ResourceIdsA.resIdK;

  public static final int resIdL = ResourceIdsA.resIdL;

  public static final int resIdM = ResourceIdsA.resIdM;

  /**
   * If the source fields are not compile-time constants, the first access to this class runs its
   * static initializer. That initializer assigns these fields in textual order, from resIda down
   * to resIdY4, and initializes ResourceIdsA on the first read from it.
   */
  public static final int resIdN = ResourceIdsA.resIdN;

  public static final int resIdO = ResourceIdsA.resIdO;

  public static final int resIdP = ResourceIdsA.resIdP;

  public static final int resIdQ = ResourceIdsA.resIdQ;

  public static final int resIdR = ResourceIdsA.resIdR;

  public static final int resIdS = ResourceIdsA.resIdS;

  public static final int resIdT = ResourceIdsA.resIdT;

  public static final int resIdU = ResourceIdsA.resIdU;

  public static final int resIdV = ResourceIdsA.resIdV;

  public static final int resIdW = ResourceIdsA.resIdW;

  public static final int resIdX = ResourceIdsA.resIdX;

  public static final int resIdY = ResourceIdsA.resIdY;

  public static final int resIdZ = ResourceIdsA.resIdZ;

  /**
   * The block with a 0 suffix starts here. The digit is only part of the name: resIda0 takes its
   * value solely from ResourceIdsA.resIda0 and is not computed from resIda or any other field
   * here.
   */
  public static final int resIda0 = ResourceIdsA.resIda0;

  public static final int resIdb0 = ResourceIdsA.resIdb0;

  public static final int resIdc0 = ResourceIdsA.resIdc0;

  public static final int resIdd0 = ResourceIdsA.resIdd0;

  public static final int resIde0 = ResourceIdsA.resIde0;

  public static final int resIdf0 = ResourceIdsA.resIdf0;

  public static final int resIdg0 = ResourceIdsA.resIdg0;

  public static final int resIdh0 = ResourceIdsA.resIdh0;

  public static final int resIdi0 = ResourceIdsA.resIdi0;

  public static final int resIdj0 = ResourceIdsA.resIdj0;

  public static final int resIdk0 = ResourceIdsA.resIdk0;

  public static final int resIdl0 = ResourceIdsA.resIdl0;

  public static final int resIdm0 = ResourceIdsA.resIdm0;

  public static final int resIdn0 = ResourceIdsA.resIdn0;

  public static final int resIdo0 = ResourceIdsA.resIdo0;

  public static final int resIdp0 = ResourceIdsA.resIdp0;

  public static final int resIdq0 = ResourceIdsA.resIdq0;

  public static final int resIdr0 = ResourceIdsA.resIdr0;

  public static final int resIds0 = ResourceIdsA.resIds0;

  public static final int resIdt0 = ResourceIdsA.resIdt0;

  public static final int resIdu0 = ResourceIdsA.resIdu0;

  public static final int resIdv0 = ResourceIdsA.resIdv0;

  public static final int resIdw0 = ResourceIdsA.resIdw0;

  public static final int resIdx0 = ResourceIdsA.resIdx0;

  public static final int resIdy0 = ResourceIdsA.resIdy0;

  public static final int resIdz0 = ResourceIdsA.resIdz0;

  /**
   * The fields are int, so each value is a 32-bit signed number passed on without widening or
   * narrowing. A caller that assigns one to a long gets ordinary widening, while assigning one to
   * a short or byte needs an explicit cast.
   */
  public static final int resIdA0 = ResourceIdsA.resIdA0;

  public static final int resIdB0 = ResourceIdsA.resIdB0;

  public static final int resIdC0 = ResourceIdsA.resIdC0;

  public static final int resIdD0 = ResourceIdsA.resIdD0;

  public static final int resIdE0 = ResourceIdsA.resIdE0;

  public static final int resIdF0 = ResourceIdsA.resIdF0;

  public static final int resIdG0 = ResourceIdsA.resIdG0;

  public static final int resIdH0 = ResourceIdsA.resIdH0;

  public static final int resIdI0 = ResourceIdsA.resIdI0;

  public static final int resIdJ0 = ResourceIdsA.resIdJ0;

  public static final int resIdK0 = ResourceIdsA.resIdK0;

  public static final int resIdL0 = ResourceIdsA.resIdL0;

  public static final int resIdM0 = ResourceIdsA.resIdM0;

  public static final int resIdN0 = ResourceIdsA.resIdN0;

  public static final int resIdO0 = ResourceIdsA.resIdO0;

  public static final int resIdP0 = ResourceIdsA.resIdP0;

  public static final int resIdQ0 = ResourceIdsA.resIdQ0;

  public static final int resIdR0 = ResourceIdsA.resIdR0;

  public static final int resIdS0 = ResourceIdsA.resIdS0;

  public static final int resIdT0 = ResourceIdsA.resIdT0;

  public static final int resIdU0 = ResourceIdsA.resIdU0;

  public static final int resIdV0 = ResourceIdsA.resIdV0;

  public static final int resIdW0 = ResourceIdsA.resIdW0;

  public static final int resIdX0 = ResourceIdsA.resIdX0;

  public static final int resIdY0 = ResourceIdsA.resIdY0;

  public static final int resIdZ0 = ResourceIdsA.resIdZ0;

  /**
   * The block with suffix 1 starts here. Fields with these same names also exist in
   * ReexportedConstantsD and ReexportedConstantsE. A class that wildcard-static-imports two of
   * these classes gets a compile-time ambiguity error wherever it uses a shared simple name, and
   * must then qualify that name with the class.
   */
  public static final int resIda1 = ResourceIdsA.resIda1;

  public static final int resIdb1 = ResourceIdsA.resIdb1;

  public static final int resIdc1 = ResourceIdsA.resIdc1;

  public static final int resIdd1 = ResourceIdsA.resIdd1;

  public static final int resIde1 = ResourceIdsA.resIde1;

  public static final int resIdf1 = ResourceIdsA.resIdf1;

  public static final int resIdg1 = ResourceIdsA.resIdg1;

  public static final int resIdh1 = ResourceIdsA.resIdh1;

  public static final int resIdi1 = ResourceIdsA.resIdi1;

  public static final int resIdj1 = ResourceIdsA.resIdj1;

  public static final int resIdk1 = ResourceIdsA.resIdk1;

  public static final int resIdl1 = ResourceIdsA.resIdl1;

  public static final int resIdm1 = ResourceIdsA.resIdm1;

  public static final int resIdn1 = ResourceIdsA.resIdn1;

  public static final int resIdo1 = ResourceIdsA.resIdo1;

  public static final int resIdp1 = ResourceIdsA.resIdp1;

  public static final int resIdq1 = ResourceIdsA.resIdq1;

  public static final int resIdr1 = ResourceIdsA.resIdr1;

  public static final int resIds1 = ResourceIdsA.resIds1;

  public static final int resIdt1 = ResourceIdsA.resIdt1;

  public static final int resIdu1 = ResourceIdsA.resIdu1;

  public static final int resIdv1 = ResourceIdsA.resIdv1;

  public static final int resIdw1 = ResourceIdsA.resIdw1;

  public static final int resIdx1 = ResourceIdsA.resIdx1;

  public static final int resIdy1 = ResourceIdsA.resIdy1;

  public static final int resIdz1 = ResourceIdsA.resIdz1;

  /**
   * The class is abstract, so it cannot be created with new. Since no constructor is declared, a
   * subclass can still be written, and these fields are then also reachable through the subclass
   * name. They remain the single static fields stored in this class.
   */
  public static final int resIdA1 = ResourceIdsA.resIdA1;

  public static final int resIdB1 = ResourceIdsA.resIdB1;

  public static final int resIdC1 = ResourceIdsA.resIdC1;

  public static final int resIdD1 = ResourceIdsA.resIdD1;

  public static final int resIdE1 = ResourceIdsA.resIdE1;

  public static final int resIdF1 = ResourceIdsA.resIdF1;

  public static final int resIdG1 = ResourceIdsA.resIdG1;

  public static final int resIdH1 = ResourceIdsA.resIdH1;

  public static final int resIdI1 = ResourceIdsA.resIdI1;

  public static final int resIdJ1 = ResourceIdsA.resIdJ1;

  public static final int resIdK1 = ResourceIdsA.resIdK1;

  public static final int resIdL1 = ResourceIdsA.resIdL1;

  public static final int resIdM1 = ResourceIdsA.resIdM1;

  public static final int resIdN1 = ResourceIdsA.resIdN1;

  public static final int resIdO1 = ResourceIdsA.resIdO1;

  public static final int resIdP1 = ResourceIdsA.resIdP1;

  public static final int resIdQ1 = ResourceIdsA.resIdQ1;

  public static final int resIdR1 = ResourceIdsA.resIdR1;

  public static final int resIdS1 = ResourceIdsA.resIdS1;

  public static final int resIdT1 = ResourceIdsA.resIdT1;

  public static final int resIdU1 = ResourceIdsA.resIdU1;

  public static final int resIdV1 = ResourceIdsA.resIdV1;

  public static final int resIdW1 = ResourceIdsA.resIdW1;

  public static final int resIdX1 = ResourceIdsA.resIdX1;

  public static final int resIdY1 = ResourceIdsA.resIdY1;

  public static final int resIdZ1 = ResourceIdsA.resIdZ1;

  /**
   * The block with suffix 2 starts here. These values can serve as switch case labels only if they
   * are constant variables. That holds exactly when the matching ResourceIdsA fields are
   * themselves initialized with constant expressions.
   */
  public static final int resIda2 = ResourceIdsA.resIda2;

  public static final int resIdb2 = ResourceIdsA.resIdb2;

  public static final int resIdc2 = ResourceIdsA.resIdc2;

  public static final int resIdd2 = ResourceIdsA.resIdd2;

  public static final int resIde2 = ResourceIdsA.resIde2;

  public static final int resIdf2 = ResourceIdsA.resIdf2;

  public static final int resIdg2 = ResourceIdsA.resIdg2;

  public static final int resIdh2 = ResourceIdsA.resIdh2;

  public static final int resIdi2 = ResourceIdsA.resIdi2;

  public static final int resIdj2 = ResourceIdsA.resIdj2;

  public static final int resIdk2 = ResourceIdsA.resIdk2;

  public static final int resIdl2 = ResourceIdsA.resIdl2;

  public static final int resIdm2 = ResourceIdsA.resIdm2;

  public static final int resIdn2 = ResourceIdsA.resIdn2;

  public static final int resIdo2 = ResourceIdsA.resIdo2;

  public static final int resIdp2 = ResourceIdsA.resIdp2;

  public static final int resIdq2 = ResourceIdsA.resIdq2;

  public static final int resIdr2 = ResourceIdsA.resIdr2;

  public static final int resIds2 = ResourceIdsA.resIds2;

  public static final int resIdt2 = ResourceIdsA.resIdt2;

  public static final int resIdu2 = ResourceIdsA.resIdu2;

  public static final int resIdv2 = ResourceIdsA.resIdv2;

  public static final int resIdw2 = ResourceIdsA.resIdw2;

  public static final int resIdx2 = ResourceIdsA.resIdx2;

  public static final int resIdy2 = ResourceIdsA.resIdy2;

  public static final int resIdz2 = ResourceIdsA.resIdz2;

  /**
   * Each initializer is a plain read of ResourceIdsA, so a field here holds the source value as it
   * stood when this class was initialized or its reader was compiled. Being final, the field
   * cannot be reassigned after that.
   */
  public static final int resIdA2 = ResourceIdsA.resIdA2;

  public static final int resIdB2 = ResourceIdsA.resIdB2;

  public static final int resIdC2 = ResourceIdsA.resIdC2;

  public static final int resIdD2 = ResourceIdsA.resIdD2;

  public static final int resIdE2 = ResourceIdsA.resIdE2;

  public static final int resIdF2 = ResourceIdsA.resIdF2;

  public static final int resIdG2 = ResourceIdsA.resIdG2;

  public static final int resIdH2 = ResourceIdsA.resIdH2;

  public static final int resIdI2 = ResourceIdsA.resIdI2;

  public static final int resIdJ2 = ResourceIdsA.resIdJ2;

  public static final int resIdK2 = ResourceIdsA.resIdK2;

  public static final int resIdL2 = ResourceIdsA.resIdL2;

  public static final int resIdM2 = ResourceIdsA.resIdM2;

  public static final int resIdN2 = ResourceIdsA.resIdN2;

  public static final int resIdO2 = ResourceIdsA.resIdO2;

  public static final int resIdP2 = ResourceIdsA.resIdP2;

  public static final int resIdQ2 = ResourceIdsA.resIdQ2;

  public static final int resIdR2 = ResourceIdsA.resIdR2;

  public static final int resIdS2 = ResourceIdsA.resIdS2;

  public static final int resIdT2 = ResourceIdsA.resIdT2;

  public static final int resIdU2 = ResourceIdsA.resIdU2;

  public static final int resIdV2 = ResourceIdsA.resIdV2;

  public static final int resIdW2 = ResourceIdsA.resIdW2;

  public static final int resIdX2 = ResourceIdsA.resIdX2;

  public static final int resIdY2 = ResourceIdsA.resIdY2;

  public static final int resIdZ2 = ResourceIdsA.resIdZ2;

  /**
   * The block with suffix 3 repeats the 52-name a to z, A to Z order of the blocks before it, so a
   * gap or repeat in the sequence stands out when scanning. A repeated name would also be rejected
   * by the compiler as a duplicate field.
   */
  public static final int resIda3 = ResourceIdsA.resIda3;

  public static final int resIdb3 = ResourceIdsA.resIdb3;

  public static final int resIdc3 = ResourceIdsA.resIdc3;

  public static final int resIdd3 = ResourceIdsA.resIdd3;

  public static final int resIde3 = ResourceIdsA.resIde3;

  public static final int resIdf3 = ResourceIdsA.resIdf3;

  public static final int resIdg3 = ResourceIdsA.resIdg3;

  public static final int resIdh3 = ResourceIdsA.resIdh3;

  public static final int resIdi3 = ResourceIdsA.resIdi3;

  public static final int resIdj3 = ResourceIdsA.resIdj3;

  public static final int resIdk3 = ResourceIdsA.resIdk3;

  public static final int resIdl3 = ResourceIdsA.resIdl3;

  public static final int resIdm3 = ResourceIdsA.resIdm3;

  public static final int resIdn3 = ResourceIdsA.resIdn3;

  public static final int resIdo3 = ResourceIdsA.resIdo3;

  public static final int resIdp3 = ResourceIdsA.resIdp3;

  public static final int resIdq3 = ResourceIdsA.resIdq3;

  public static final int resIdr3 = ResourceIdsA.resIdr3;

  public static final int resIds3 = ResourceIdsA.resIds3;

  public static final int resIdt3 = ResourceIdsA.resIdt3;

  public static final int resIdu3 = ResourceIdsA.resIdu3;

  public static final int resIdv3 = ResourceIdsA.resIdv3;

  public static final int resIdw3 = ResourceIdsA.resIdw3;

  public static final int resIdx3 = ResourceIdsA.resIdx3;

  public static final int resIdy3 = ResourceIdsA.resIdy3;

  public static final int resIdz3 = ResourceIdsA.resIdz3;

  public static final int resIdA3 = ResourceIdsA.resIdA3;

  public static final int resIdB3 = ResourceIdsA.resIdB3;

  public static final int resIdC3 = ResourceIdsA.resIdC3;

  public static final int resIdD3 = ResourceIdsA.resIdD3;

  public static final int resIdE3 = ResourceIdsA.resIdE3;

  public static final int resIdF3 = ResourceIdsA.resIdF3;

  public static final int resIdG3 = ResourceIdsA.resIdG3;

  public static final int resIdH3 = ResourceIdsA.resIdH3;

  public static final int resIdI3 = ResourceIdsA.resIdI3;

  public static final int resIdJ3 = ResourceIdsA.resIdJ3;

  public static final int resIdK3 = ResourceIdsA.resIdK3;

  public static final int resIdL3 = ResourceIdsA.resIdL3;

  public static final int resIdM3 = ResourceIdsA.resIdM3;

  public static final int resIdN3 = ResourceIdsA.resIdN3;

  public static final int resIdO3 = ResourceIdsA.resIdO3;

  public static final int resIdP3 = ResourceIdsA.resIdP3;

  public static final int resIdQ3 = ResourceIdsA.resIdQ3;

  public static final int resIdR3 = ResourceIdsA.resIdR3;

  public static final int resIdS3 = ResourceIdsA.resIdS3;

  public static final int resIdT3 = ResourceIdsA.resIdT3;

  public static final int resIdU3 = ResourceIdsA.resIdU3;

  public static final int resIdV3 = ResourceIdsA.resIdV3;

  public static final int resIdW3 = ResourceIdsA.resIdW3;

  public static final int resIdX3 = ResourceIdsA.resIdX3;

  public static final int resIdY3 = ResourceIdsA.resIdY3;

  public static final int resIdZ3 = ResourceIdsA.resIdZ3;

  /**
   * The last block, suffix 4, runs from resIda4 to resIdY4, which is 51 fields. Worked total for
   * the class: 52 unsuffixed, plus 4 × 52 = 208 for suffixes 0 to 3, plus these 51, gives 311.
   */
  public static final int resIda4 = ResourceIdsA.resIda4;

  public static final int resIdb4 = ResourceIdsA.resIdb4;

  public static final int resIdc4 = ResourceIdsA.resIdc4;

  public static final int resIdd4 = ResourceIdsA.resIdd4;

  public static final int resIde4 = ResourceIdsA.resIde4;

  public static final int resIdf4 = ResourceIdsA.resIdf4;

  public static final int resIdg4 = ResourceIdsA.resIdg4;

  public static final int resIdh4 = ResourceIdsA.resIdh4;

  public static final int resIdi4 = ResourceIdsA.resIdi4;

  public static final int resIdj4 = ResourceIdsA.resIdj4;

  public static final int resIdk4 = ResourceIdsA.resIdk4;

  public static final int resIdl4 = ResourceIdsA.resIdl4;

  public static final int resIdm4 = ResourceIdsA.resIdm4;

  public static final int resIdn4 = ResourceIdsA.resIdn4;

  public static final int resIdo4 = ResourceIdsA.resIdo4;

  public static final int resIdp4 = ResourceIdsA.resIdp4;

  public static final int resIdq4 = ResourceIdsA.resIdq4;

  public static final int resIdr4 = ResourceIdsA.resIdr4;

  public static final int resIds4 = ResourceIdsA.resIds4;

  public static final int resIdt4 = ResourceIdsA.resIdt4;

  public static final int resIdu4 = ResourceIdsA.resIdu4;

  public static final int resIdv4 = ResourceIdsA.resIdv4;

  public static final int resIdw4 = ResourceIdsA.resIdw4;

  public static final int resIdx4 = ResourceIdsA.resIdx4;

  public static final int resIdy4 = ResourceIdsA.resIdy4;

  public static final int resIdz4 = ResourceIdsA.resIdz4;

  public static final int resIdA4 = ResourceIdsA.resIdA4;

  public static final int resIdB4 = ResourceIdsA.resIdB4;

  public static final int resIdC4 = ResourceIdsA.resIdC4;

  public static final int resIdD4 = ResourceIdsA.resIdD4;

  public static final int resIdE4 = ResourceIdsA.resIdE4;

  public static final int resIdF4 = ResourceIdsA.resIdF4;

  public static final int resIdG4 = ResourceIdsA.resIdG4;

  public static final int resIdH4 = ResourceIdsA.resIdH4;

  public static final int resIdI4 = ResourceIdsA.resIdI4;

  public static final int resIdJ4 = ResourceIdsA.resIdJ4;

  public static final int resIdK4 = ResourceIdsA.resIdK4;

  public static final int resIdL4 = ResourceIdsA.resIdL4;

  public static final int resIdM4 = ResourceIdsA.resIdM4;

  public static final int resIdN4 = ResourceIdsA.resIdN4;

  public static final int resIdO4 = ResourceIdsA.resIdO4;

  public static final int resIdP4 = ResourceIdsA.resIdP4;

  public static final int resIdQ4 = ResourceIdsA.resIdQ4;

  public static final int resIdR4 = ResourceIdsA.resIdR4;

  public static final int resIdS4 = ResourceIdsA.resIdS4;

  public static final int resIdT4 = ResourceIdsA.resIdT4;

  public static final int resIdU4 = ResourceIdsA.resIdU4;

  public static final int resIdV4 = ResourceIdsA.resIdV4;

  public static final int resIdW4 = ResourceIdsA.resIdW4;

  public static final int resIdX4 = ResourceIdsA.resIdX4;

  /**
   * No initializer in this class reads another of its own fields, so the textual order of the
   * lines changes no value. New fields can therefore be inserted anywhere, as long as each names
   * an existing ResourceIdsA field.
   */
  public static final int resIdY4 = ResourceIdsA.resIdY4;

}
