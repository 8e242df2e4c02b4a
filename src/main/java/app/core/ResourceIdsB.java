/*
 * Holds a second table of int constants that uses the same naming scheme as ResourceIdsA but
 * different values: 127 of them, contiguous from 2131166255 to 2131166381. In each suffix group
 * the lowercase letters take the first 26 values and the uppercase letters the next 26. The
 * unsuffixed and suffix-0 groups therefore hold 52 each, and the suffix-1 group holds only the
 * lowercase names a1 to w1. Every value here is above the largest one in ResourceIdsA, so no
 * number appears in both classes.
 */
package app.core;

/**
 * Only static fields under an abstract modifier, so there is nothing to construct. A simple name
 * such as resIdA means 2131166281 here but 2131100588 in ResourceIdsA, so references must be
 * qualified with the class. Static-importing both classes makes the shared names ambiguous. As in
 * ResourceIdsA, these are compile-time constants that callers inline, so changed values need a
 * rebuild of those callers.
 */
public abstract class ResourceIdsB
{
	/**
	 * The unsuffixed uppercase run is 2131166281 through 2131166306, starting one past resIdz.
	 */
	public static final int resIdA = 2131166281;
	public static final int resIdB = 2131166282;
	public static final int resIdC = 2131166283;
	public static final int resIdD = 2131166284;
	public static final int resIdE = 2131166285;
	public static final int resIdF = 2131166286;
	public static final int resIdG = 2131166287;
	public static final int resIdH = 2131166288;
	public static final int resIdI = 2131166289;
	public static final int resIdJ = 2131166290;
	public static final int resIdK = 2131166291;
	public static final int resIdL = 2131166292;
	public static final int resIdM = 2131166293;
	public static final int resIdN = 2131166294;
	public static final int resIdO = 2131166295;
	public static final int resIdP = 2131166296;
	public static final int resIdQ = 2131166297;
	public static final int resIdR = 2131166298;
	public static final int resIdS = 2131166299;
	public static final int resIdT = 2131166300;
	public static final int resIdU = 2131166301;
	public static final int resIdV = 2131166302;
	public static final int resIdW = 2131166303;
	public static final int resIdX = 2131166304;
	public static final int resIdY = 2131166305;
	public static final int resIdZ = 2131166306;
	/**
	 * resIda = 2131166255 is the smallest value in this class, and the lowercase run ends at
	 * 2131166255 + 25 = 2131166280.
	 */
	public static final int resIda = 2131166255;
	public static final int resIdb = 2131166256;
	public static final int resIdc = 2131166257;
	public static final int resIdd = 2131166258;
	public static final int resIde = 2131166259;
	public static final int resIdf = 2131166260;
	public static final int resIdg = 2131166261;
	public static final int resIdh = 2131166262;
	public static final int resIdi = 2131166263;
	public static final int resIdj = 2131166264;
	public static final int resIdk = 2131166265;
	public static final int resIdl = 2131166266;
	public static final int resIdm = 2131166267;
	public static final int resIdn = 2131166268;
	public static final int resIdo = 2131166269;
	public static final int resIdp = 2131166270;
	public static final int resIdq = 2131166271;
	public static final int resIdr = 2131166272;
	public static final int resIds = 2131166273;
	public static final int resIdt = 2131166274;
	public static final int resIdu = 2131166275;
	public static final int resIdv = 2131166276;
	public static final int resIdw = 2131166277;
	public static final int resIdx = 2131166278;
	public static final int resIdy = 2131166279;
	public static final int resIdz = 2131166280;
	/**
	 * The suffix-0 uppercase run spans 2131166333 to 2131166358, the values 26 to 51 above
	 * resIda0.
	 */
	public static final int resIdA0 = 2131166333;
	public static final int resIdB0 = 2131166334;
	public static final int resIdC0 = 2131166335;
	public static final int resIdD0 = 2131166336;
	public static final int resIdE0 = 2131166337;
	public static final int resIdF0 = 2131166338;
	public static final int resIdG0 = 2131166339;
	public static final int resIdH0 = 2131166340;
	public static final int resIdI0 = 2131166341;
	public static final int resIdJ0 = 2131166342;
	public static final int resIdK0 = 2131166343;
	public static final int resIdL0 = 2131166344;
	public static final int resIdM0 = 2131166345;
	public static final int resIdN0 = 2131166346;
	public static final int resIdO0 = 2131166347;
	public static final int resIdP0 = 2131166348;
	public static final int resIdQ0 = 2131166349;
	public static final int resIdR0 = 2131166350;
	public static final int resIdS0 = 2131166351;
	public static final int resIdT0 = 2131166352;
	public static final int resIdU0 = 2131166353;
	public static final int resIdV0 = 2131166354;
	public static final int resIdW0 = 2131166355;
	public static final int resIdX0 = 2131166356;
	public static final int resIdY0 = 2131166357;
	public static final int resIdZ0 = 2131166358;
	/**
	 * resIda0 = 2131166255 + 52 = 2131166307, continuing straight after resIdZ at 2131166306.
	 */
	public static final int resIda0 = 2131166307;
	public static final int resIdb0 = 2131166308;
	public static final int resIdc0 = 2131166309;
	public static final int resIdd0 = 2131166310;
	public static final int resIde0 = 2131166311;
	public static final int resIdf0 = 2131166312;
	public static final int resIdg0 = 2131166313;
	public static final int resIdh0 = 2131166314;
	public static final int resIdi0 = 2131166315;
	public static final int resIdj0 = 2131166316;
	public static final int resIdk0 = 2131166317;
	public static final int resIdl0 = 2131166318;
	public static final int resIdm0 = 2131166319;
	public static final int resIdn0 = 2131166320;
	public static final int resIdo0 = 2131166321;
	public static final int resIdp0 = 2131166322;
	public static final int resIdq0 = 2131166323;
	public static final int resIdr0 = 2131166324;
	public static final int resIds0 = 2131166325;
	public static final int resIdt0 = 2131166326;
	public static final int resIdu0 = 2131166327;
	public static final int resIdv0 = 2131166328;
	public static final int resIdw0 = 2131166329;
	public static final int resIdx0 = 2131166330;
	public static final int resIdy0 = 2131166331;
	public static final int resIdz0 = 2131166332;
	/**
	 * The suffix-1 group has no uppercase run. resIda1 = 2131166359 follows resIdZ0 directly, and
	 * the names run from a1 to w1, 23 values in all.
	 */
	public static final int resIda1 = 2131166359;
	public static final int resIdb1 = 2131166360;
	public static final int resIdc1 = 2131166361;
	public static final int resIdd1 = 2131166362;
	public static final int resIde1 = 2131166363;
	public static final int resIdf1 = 2131166364;
	public static final int resIdg1 = 2131166365;
	public static final int resIdh1 = 2131166366;
	public static final int resIdi1 = 2131166367;
	public static final int resIdj1 = 2131166368;
	public static final int resIdk1 = 2131166369;
	public static final int resIdl1 = 2131166370;
	public static final int resIdm1 = 2131166371;
	public static final int resIdn1 = 2131166372;
	public static final int resIdo1 = 2131166373;
	public static final int resIdp1 = 2131166374;
	public static final int resIdq1 = 2131166375;
	public static final int resIdr1 = 2131166376;
	public static final int resIds1 = 2131166377;
	public static final int resIdt1 = 2131166378;
	public static final int resIdu1 = 2131166379;
	public static final int resIdv1 = 2131166380;
	/**
	 * resIdw1 = 2131166359 + 22 = 2131166381 is the largest value in this class. Any new value
	 * added above it stays clear of ResourceIdsA's range.
	 */
	public static final int resIdw1 = 2131166381;
}
