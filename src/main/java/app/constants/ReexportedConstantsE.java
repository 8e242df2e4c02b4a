/*
 * Provides 78 public static final int fields, each copied unchanged by name from ResourceIdsC.
 * That class is imported from package core, not from app.core like the sources of the sibling
 * classes. Access is static only and there are no methods. Values are fixed at class
 * initialization, or inlined into readers at compile time if the source fields are constants.
 */
package app.constants;

import core.ResourceIdsC;

/**
 * Re-exports the resource ID constants of ResourceIdsC.
 */
public abstract class ReexportedConstantsE {

  /**
   * The names match the first 78 fields of ReexportedConstantsC, but the values come from
   * core.ResourceIdsC, so equal names do not imply equal numbers. Wildcard-static-importing this
   * class together with a sibling makes each shared simple name ambiguous at its use site.
   */
  public static final int resIda = ResourceIdsC.resIda;

  public static final int resIdb = ResourceIdsC.resIdb;

  public static final int resIdc = ResourceIdsC.resIdc;

  public static final int resIdd = ResourceIdsC.resIdd;

  public static final int resIde = ResourceIdsC.resIde;

  public static final int resIdf = ResourceIdsC.resIdf;

  public static final int resIdg = ResourceIdsC.resIdg;

  public static final int resIdh = ResourceIdsC.resIdh;

  public static final int resIdi = ResourceIdsC.resIdi;

  public static final int resIdj = ResourceIdsC.resIdj;

  public static final int resIdk = ResourceIdsC.resIdk;

  public static final int resIdl = ResourceIdsC.resIdl;

  public static final int resIdm = ResourceIdsC.resIdm;

  public static final int resIdn = ResourceIdsC.resIdn;

  public static final int resIdo = ResourceIdsC.resIdo;

  public static final int resIdp = ResourceIdsC.resIdp;

  public static final int resIdq = ResourceIdsC.resIdq;

  public static final int resIdr = ResourceIdsC.resIdr;

  public static final int resIds = ResourceIdsC.resIds;

  public static final int resIdt = ResourceIdsC.resIdt;

  public static final int resIdu = ResourceIdsC.resIdu;

  public static final int resIdv = ResourceIdsC.resIdv;

  public static final int resIdw = ResourceIdsC.resIdw;

  public static final int resIdx = ResourceIdsC.resIdx;

  public static final int resIdy = ResourceIdsC.resIdy;

  public static final int resIdz = ResourceIdsC.resIdz;

  /**
   * The uppercase block begins here. Each name binds only to the identically spelled field of
   * ResourceIdsC, so a change of case in either class stops this line from compiling.
   */
  public static final int resIdA = ResourceIdsC.resIdA;

  public static final int resIdB = ResourceIdsC.resIdB;

  public static final int resIdC = ResourceIdsC.resIdC;

  public static final int resIdD = ResourceIdsC.resIdD;

  public static final int resIdE = ResourceIdsC.resIdE;

  public static final int resIdF = ResourceIdsC.resIdF;

  public static final int resIdG = ResourceIdsC.resIdG;

  public static final int resIdH = ResourceIdsC.resIdH;

  public static final int resIdI = ResourceIdsC.resIdI;

  public static final int resIdJ = ResourceIdsC.resIdJ;

  public static final int resIdK = ResourceIdsC.resIdK;

  public static final int resIdL = ResourceIdsC.resIdL;

  public static final int resIdM = ResourceIdsC.resIdM;

  public static final int resIdN = ResourceIdsC.resIdN;

  public static final int resIdO = ResourceIdsC.resIdO;

  public static final int resIdP = ResourceIdsC.resIdP;

  public static final int resIdQ = ResourceIdsC.resIdQ;

  public static final int resIdR = ResourceIdsC.resIdR;

  public static final int resIdS = ResourceIdsC.resIdS;

  public static final int resIdT = ResourceIdsC.resIdT;

  public static final int resIdU = ResourceIdsC.resIdU;

  public static final int resIdV = ResourceIdsC.resIdV;

  public static final int resIdW = ResourceIdsC.resIdW;

  public static final int resIdX = ResourceIdsC.resIdX;

  public static final int resIdY = ResourceIdsC.resIdY;

  public static final int resIdZ = ResourceIdsC.resIdZ;

  /**
   * The block with suffix 0 covers only resIda0 to resIdz0, 26 fields. Worked total: 26 lowercase
   * + 26 uppercase + 26 suffixed = 78.
   */
  public static final int resIda0 = ResourceIdsC.resIda0;

  public static final int resIdb0 = ResourceIdsC.resIdb0;

  public static final int resIdc0 = ResourceIdsC.resIdc0;

  public static final int resIdd0 = ResourceIdsC.resIdd0;

  public static final int resIde0 = ResourceIdsC.resIde0;

  public static final int resIdf0 = ResourceIdsC.resIdf0;

  public static final int resIdg0 = ResourceIdsC.resIdg0;

  public static final int resIdh0 = ResourceIdsC.resIdh0;

  public static final int resIdi0 = ResourceIdsC.resIdi0;

  public static final int resIdj0 = ResourceIdsC.resIdj0;

  public static final int resIdk0 = ResourceIdsC.resIdk0;

  public static final int resIdl0 = ResourceIdsC.resIdl0;

  public static final int resIdm0 = ResourceIdsC.resIdm0;

  public static final int resIdn0 = ResourceIdsC.resIdn0;

  public static final int resIdo0 = ResourceIdsC.resIdo0;

  public static final int resIdp0 = ResourceIdsC.resIdp0;

  public static final int resIdq0 = ResourceIdsC.resIdq0;

  public static final int resIdr0 = ResourceIdsC.resIdr0;

  public static final int resIds0 = ResourceIdsC.resIds0;

  public static final int resIdt0 = ResourceIdsC.resIdt0;

  public static final int resIdu0 = ResourceIdsC.resIdu0;

  public static final int resIdv0 = ResourceIdsC.resIdv0;

  public static final int resIdw0 = ResourceIdsC.resIdw0;

  public static final int resIdx0 = ResourceIdsC.resIdx0;

  public static final int resIdy0 = ResourceIdsC.resIdy0;

  /**
   * None of these initializers reads another field of this class, so the order of the lines
   * changes no value and a new line can go anywhere.
   */
  public static final int resIdz0 = ResourceIdsC.resIdz0;

}
