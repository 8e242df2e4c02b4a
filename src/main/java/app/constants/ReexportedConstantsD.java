/*
 * Provides 127 public static final int fields, each assigned unchanged from the same-named field
 * of app.core.ResourceIdsB. There are no methods or instance state, so the class is used only
 * through static access such as ReexportedConstantsD.resIda. Values are fixed when this class
 * initializes, or inlined into readers at compile time when the source fields are compile-time
 * constants.
 */
package app.constants;

import app.core.ResourceIdsB;

/**
 * Re-exports the resource ID constants of ResourceIdsB.
 */
public abstract class ReexportedConstantsD {

  /**
   * Names follow the scheme used in ReexportedConstantsC: a to z, A to Z, then with a 0 suffix,
   * then with a 1 suffix. The values here come from ResourceIdsB, so resIda here and
   * ReexportedConstantsC.resIda share a name but not a source. Whether their numbers coincide
   * depends only on the two source classes.
   */
  public static final int resIda = ResourceIdsB.resIda;

  public static final int resIdb = ResourceIdsB.resIdb;

  public static final int resIdc = ResourceIdsB.resIdc;

  public static final int resIdd = ResourceIdsB.resIdd;

  public static final int resIde = ResourceIdsB.resIde;

  public static final int resIdf = ResourceIdsB.resIdf;

  public static final int resIdg = ResourceIdsB.resIdg;

  public static final int resIdh = ResourceIdsB.resIdh;

  public static final int resIdi = ResourceIdsB.resIdi;

  public static final int resIdj = ResourceIdsB.resIdj;

  public static final int resIdk = ResourceIdsB.resIdk;

  public static final int resIdl = ResourceIdsB.resIdl;

  public static final int resIdm = ResourceIdsB.resIdm;

  public static final int resIdn = ResourceIdsB.resIdn;

  public static final int resIdo = ResourceIdsB.resIdo;

  public static final int resIdp = ResourceIdsB.resIdp;

  public static final int resIdq = ResourceIdsB.resIdq;

  public static final int resIdr = ResourceIdsB.resIdr;

  public static final int resIds = ResourceIdsB.resIds;

  public static final int resIdt = ResourceIdsB.resIdt;

  public static final int resIdu = ResourceIdsB.resIdu;

  public static final int resIdv = ResourceIdsB.resIdv;

  public static final int resIdw = ResourceIdsB.resIdw;

  public static final int resIdx = ResourceIdsB.resIdx;

  public static final int resIdy = ResourceIdsB.resIdy;

  public static final int resIdz = ResourceIdsB.resIdz;

  /**
   * Case matters: resIdA and resIda are separate fields with separate sources. Each must exist in
   * ResourceIdsB under exactly this spelling for the class to compile.
   */
  public static final int resIdA = ResourceIdsB.resIdA;

  public static final int resIdB = ResourceIdsB.resIdB;

  public static final int resIdC = ResourceIdsB.resIdC;

  public static final int resIdD = ResourceIdsB.resIdD;

  public static final int resIdE = ResourceIdsB.resIdE;

  public static final int resIdF = ResourceIdsB.resIdF;

  public static final int resIdG = ResourceIdsB.resIdG;

  public static final int resIdH = ResourceIdsB.resIdH;

  public static final int resIdI = ResourceIdsB.resIdI;

  public static final int resIdJ = ResourceIdsB.resIdJ;

  public static final int resIdK = ResourceIdsB.resIdK;

  public static final int resIdL = ResourceIdsB.resIdL;

  public static final int resIdM = ResourceIdsB.resIdM;

  public static final int resIdN = ResourceIdsB.resIdN;

  public static final int resIdO = ResourceIdsB.resIdO;

  public static final int resIdP = ResourceIdsB.resIdP;

  public static final int resIdQ = ResourceIdsB.resIdQ;

  public static final int resIdR = ResourceIdsB.resIdR;

  public static final int resIdS = ResourceIdsB.resIdS;

  public static final int resIdT = ResourceIdsB.resIdT;

  public static final int resIdU = ResourceIdsB.resIdU;

  public static final int resIdV = ResourceIdsB.resIdV;

  public static final int resIdW = ResourceIdsB.resIdW;

  public static final int resIdX = ResourceIdsB.resIdX;

  public static final int resIdY = ResourceIdsB.resIdY;

  public static final int resIdZ = ResourceIdsB.resIdZ;

  /**
   * The block with suffix 0 starts here and runs to resIdZ0, 52 fields. If a ResourceIdsB value
   * that is a compile-time constant changes, every class reading the field here must be
   * recompiled. The number was copied into each such class when it was compiled.
   */
  public static final int resIda0 = ResourceIdsB.resIda0;

  public static final int resIdb0 = ResourceIdsB.resIdb0;

  public static final int resIdc0 = ResourceIdsB.resIdc0;

  public static final int resIdd0 = ResourceIdsB.resIdd0;

  public static final int resIde0 = ResourceIdsB.resIde0;

  public static final int resIdf0 = ResourceIdsB.resIdf0;

  public static final int resIdg0 = ResourceIdsB.resIdg0;

  public static final int resIdh0 = ResourceIdsB.resIdh0;

  public static final int resIdi0 = ResourceIdsB.resIdi0;

  public static final int resIdj0 = ResourceIdsB.resIdj0;

  public static final int resIdk0 = ResourceIdsB.resIdk0;

  public static final int resIdl0 = ResourceIdsB.resIdl0;

  public static final int resIdm0 = ResourceIdsB.resIdm0;

  public static final int resIdn0 = ResourceIdsB.resIdn0;

  public static final int resIdo0 = ResourceIdsB.resIdo0;

  public static final int resIdp0 = ResourceIdsB.resIdp0;

  public static final int resIdq0 = ResourceIdsB.resIdq0;

  public static final int resIdr0 = ResourceIdsB.resIdr0;

  public static final int resIds0 = ResourceIdsB.resIds0;

  public static final int resIdt0 = ResourceIdsB.resIdt0;

  public static final int resIdu0 = ResourceIdsB.resIdu0;

  public static final int resIdv0 = ResourceIdsB.resIdv0;

  public static final int resIdw0 = ResourceIdsB.resIdw0;

  public static final int resIdx0 = ResourceIdsB.resIdx0;

  public static final int resIdy0 = ResourceIdsB.resIdy0;

  public static final int resIdz0 = ResourceIdsB.resIdz0;

  /**
   * With a wildcard static import of this class and of ReexportedConstantsC or
   * ReexportedConstantsE, a simple name such as resIdA0 becomes ambiguous where it is used.
   * Qualify it with the class name.
   */
  public static final int resIdA0 = ResourceIdsB.resIdA0;

  public static final int resIdB0 = ResourceIdsB.resIdB0;

  public static final int resIdC0 = ResourceIdsB.resIdC0;

  public static final int resIdD0 = ResourceIdsB.resIdD0;

  public static final int resIdE0 = ResourceIdsB.resIdE0;

  public static final int resIdF0 = ResourceIdsB.resIdF0;

  public static final int resIdG0 = ResourceIdsB.resIdG0;

  public static final int resIdH0 = ResourceIdsB.resIdH0;

  public static final int resIdI0 = ResourceIdsB.resIdI0;

  public static final int resIdJ0 = ResourceIdsB.resIdJ0;

  public static final int resIdK0 = ResourceIdsB.resIdK0;

  public static final int resIdL0 = ResourceIdsB.resIdL0;

  public static final int resIdM0 = ResourceIdsB.resIdM0;

  public static final int resIdN0 = ResourceIdsB.resIdN0;

  public static final int resIdO0 = ResourceIdsB.resIdO0;

  public static final int resIdP0 = ResourceIdsB.resIdP0;

  public static final int resIdQ0 = ResourceIdsB.resIdQ0;

  public static final int resIdR0 = ResourceIdsB.resIdR0;

  public static final int resIdS0 = ResourceIdsB.resIdS0;

  public static final int resIdT0 = ResourceIdsB.resIdT0;

  public static final int resIdU0 = ResourceIdsB.resIdU0;

  public static final int resIdV0 = ResourceIdsB.resIdV0;

  public static final int resIdW0 = ResourceIdsB.resIdW0;

  public static final int resIdX0 = ResourceIdsB.resIdX0;

  public static final int resIdY0 = ResourceIdsB.resIdY0;

  public static final int resIdZ0 = ResourceIdsB.resIdZ0;

  /**
   * The block with suffix 1 runs from resIda1 to resIdw1, which is 23 fields. Worked total: 52
   * unsuffixed + 52 with suffix 0 + 23 = 127.
   */
  public static final int resIda1 = ResourceIdsB.resIda1;

  public static final int resIdb1 = ResourceIdsB.resIdb1;

  public static final int resIdc1 = ResourceIdsB.resIdc1;

  public static final int resIdd1 = ResourceIdsB.resIdd1;

  public static final int resIde1 = ResourceIdsB.resIde1;

  public static final int resIdf1 = ResourceIdsB.resIdf1;

  public static final int resIdg1 = ResourceIdsB.resIdg1;

  public static final int resIdh1 = ResourceIdsB.resIdh1;

  public static final int resIdi1 = ResourceIdsB.resIdi1;

  public static final int resIdj1 = ResourceIdsB.resIdj1;

  public static final int resIdk1 = ResourceIdsB.resIdk1;

  public static final int resIdl1 = ResourceIdsB.resIdl1;

  public static final int resIdm1 = ResourceIdsB.resIdm1;

  public static final int resIdn1 = ResourceIdsB.resIdn1;

  public static final int resIdo1 = ResourceIdsB.resIdo1;

  public static final int resIdp1 = ResourceIdsB.resIdp1;

  public static final int resIdq1 = ResourceIdsB.resIdq1;

  public static final int resIdr1 = ResourceIdsB.resIdr1;

  public static final int resIds1 = ResourceIdsB.resIds1;

  public static final int resIdt1 = ResourceIdsB.resIdt1;

  public static final int resIdu1 = ResourceIdsB.resIdu1;

  public static final int resIdv1 = ResourceIdsB.resIdv1;

  /**
   * No initializer here reads another field of this class, so lines can be added in any position
   * without changing a value. When the source fields are not constants, they are assigned top to
   * bottom during static initialization.
   */
  public static final int resIdw1 = ResourceIdsB.resIdw1;

}
