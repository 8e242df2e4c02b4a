/*
 * Holds a fixed table of int constants and nothing else: there are no methods, no instance state
 * and no code beyond the field initializers. The 311 values are distinct and fill the range
 * 2131100562 to 2131100872 with no gaps. They are grouped by the digit suffix on each name (none,
 * 0, 1, 2, 3, 4). Within each group, lowercase a to z take the lower 26 values and the uppercase
 * letters the next values, and each group starts one past the end of the previous one. Other code
 * reads them as ResourceIdsA.name.
 */
package app.core;

/**
 * Being abstract only blocks direct construction with new. Every member is static, so nothing here
 * depends on an instance and no subclass is needed to use the values.
 */
public abstract class ResourceIdsA
{
	/**
	 * The unsuffixed uppercase run starts one past resIdz and climbs by one per letter: resIdA is
	 * 2131100588, so resIdZ, 25 letters later, is 2131100613. Each field is a static final int set
	 * from a literal, which makes it a compile-time constant that javac copies into every class
	 * reading it. Changing a value here does not reach already-compiled callers until they are
	 * rebuilt. Because the values are constants and all distinct, they can be used together as
	 * case labels in one switch without a duplicate-label error.
	 */
	public static final int resIdA = 2131100588;
	public static final int resIdB = 2131100589;
	public static final int resIdC = 2131100590;
	public static final int resIdD = 2131100591;
	public static final int resIdE = 2131100592;
	public static final int resIdF = 2131100593;
	public static final int resIdG = 2131100594;
	public static final int resIdH = 2131100595;
	public static final int resIdI = 2131100596;
	public static final int resIdJ = 2131100597;
	public static final int resIdK = 2131100598;
	public static final int resIdL = 2131100599;
	public static final int resIdM = 2131100600;
	public static final int resIdN = 2131100601;
	public static final int resIdO = 2131100602;
	public static final int resIdP = 2131100603;
	public static final int resIdQ = 2131100604;
	/**
	 * An int literal above 2147483647 does not compile, so any value added to this table must stay
	 * within int range. The current maximum, 2131100872, is well inside it.
	 */
	public static final int resIdR = 2131100605;	
	public static final int resIdS = 2131100606;
	public static final int resIdT = 2131100607;
	public static final int resIdU = 2131100608;
	public static final int resIdV = 2131100609;
	public static final int resIdW = 2131100610;
	public static final int resIdX = 2131100611;
	public static final int resIdY = 2131100612;
	public static final int resIdZ = 2131100613;
	/**
	 * The lowercase names are declared after the uppercase ones but hold the lower numbers.
	 * resIda, at 2131100562, is the smallest value in the class, and the run ends at resIdz =
	 * 2131100562 + 25 = 2131100587.
	 */
	public static final int resIda = 2131100562;
	public static final int resIdb = 2131100563;
	public static final int resIdc = 2131100564;
	public static final int resIdd = 2131100565;
	public static final int resIde = 2131100566;
	public static final int resIdf = 2131100567;
	public static final int resIdg = 2131100568;
	public static final int resIdh = 2131100569;
	public static final int resIdi = 2131100570;
	public static final int resIdj = 2131100571;
	public static final int resIdk = 2131100572;
	public static final int resIdl = 2131100573;
	public static final int resIdm = 2131100574;
	public static final int resIdn = 2131100575;
	public static final int resIdo = 2131100576;
	public static final int resIdp = 2131100577;
	public static final int resIdq = 2131100578;
	public static final int resIdr = 2131100579;
	public static final int resIds = 2131100580;
	public static final int resIdt = 2131100581;
	public static final int resIdu = 2131100582;
	public static final int resIdv = 2131100583;
	public static final int resIdw = 2131100584;
	public static final int resIdx = 2131100585;
	public static final int resIdy = 2131100586;
	public static final int resIdz = 2131100587;
	/**
	 * The suffix-0 uppercase run begins at 2131100640, which is 26 above resIda0 at 2131100614. It
	 * ends at resIdZ0 = 2131100665, one below resIda1.
	 */
	public static final int resIdA0 = 2131100640;
	public static final int resIdB0 = 2131100641;
	public static final int resIdC0 = 2131100642;
	public static final int resIdD0 = 2131100643;
	public static final int resIdE0 = 2131100644;
	public static final int resIdF0 = 2131100645;
	public static final int resIdG0 = 2131100646;
	public static final int resIdH0 = 2131100647;
	public static final int resIdI0 = 2131100648;
	public static final int resIdJ0 = 2131100649;
	public static final int resIdK0 = 2131100650;
	public static final int resIdL0 = 2131100651;
	public static final int resIdM0 = 2131100652;
	public static final int resIdN0 = 2131100653;
	public static final int resIdO0 = 2131100654;
	public static final int resIdP0 = 2131100655;
	public static final int resIdQ0 = 2131100656;
	public static final int resIdR0 = 2131100657;
	public static final int resIdS0 = 2131100658;
	public static final int resIdT0 = 2131100659;
	public static final int resIdU0 = 2131100660;
	public static final int resIdV0 = 2131100661;
	public static final int resIdW0 = 2131100662;
	public static final int resIdX0 = 2131100663;
	public static final int resIdY0 = 2131100664;
	public static final int resIdZ0 = 2131100665;
	/**
	 * resIda0 continues directly from resIdZ = 2131100613, so the whole suffix-0 group occupies
	 * 2131100614 through 2131100665, 52 values.
	 */
	public static final int resIda0 = 2131100614;
	public static final int resIdb0 = 2131100615;
	public static final int resIdc0 = 2131100616;
	public static final int resIdd0 = 2131100617;
	public static final int resIde0 = 2131100618;
	public static final int resIdf0 = 2131100619;
	public static final int resIdg0 = 2131100620;
	public static final int resIdh0 = 2131100621;
	public static final int resIdi0 = 2131100622;
	public static final int resIdj0 = 2131100623;
	public static final int resIdk0 = 2131100624;
	public static final int resIdl0 = 2131100625;
	public static final int resIdm0 = 2131100626;
	public static final int resIdn0 = 2131100627;
	public static final int resIdo0 = 2131100628;
	public static final int resIdp0 = 2131100629;
	public static final int resIdq0 = 2131100630;
	public static final int resIdr0 = 2131100631;
	public static final int resIds0 = 2131100632;
	public static final int resIdt0 = 2131100633;
	public static final int resIdu0 = 2131100634;
	public static final int resIdv0 = 2131100635;
	public static final int resIdw0 = 2131100636;
	public static final int resIdx0 = 2131100637;
	public static final int resIdy0 = 2131100638;
	public static final int resIdz0 = 2131100639;
	/**
	 * The suffix-1 uppercase run spans 2131100692 to 2131100717, the values 26 to 51 above resIda1
	 * at 2131100666.
	 */
	public static final int resIdA1 = 2131100692;
	public static final int resIdB1 = 2131100693;
	public static final int resIdC1 = 2131100694;
	public static final int resIdD1 = 2131100695;
	public static final int resIdE1 = 2131100696;
	public static final int resIdF1 = 2131100697;
	public static final int resIdG1 = 2131100698;
	public static final int resIdH1 = 2131100699;
	public static final int resIdI1 = 2131100700;
	public static final int resIdJ1 = 2131100701;
	public static final int resIdK1 = 2131100702;
	public static final int resIdL1 = 2131100703;
	public static final int resIdM1 = 2131100704;
	public static final int resIdN1 = 2131100705;
	public static final int resIdO1 = 2131100706;
	public static final int resIdP1 = 2131100707;
	public static final int resIdQ1 = 2131100708;
	public static final int resIdR1 = 2131100709;
	public static final int resIdS1 = 2131100710;
	public static final int resIdT1 = 2131100711;
	public static final int resIdU1 = 2131100712;
	public static final int resIdV1 = 2131100713;
	public static final int resIdW1 = 2131100714;
	public static final int resIdX1 = 2131100715;
	public static final int resIdY1 = 2131100716;
	public static final int resIdZ1 = 2131100717;
	/**
	 * Each suffix group starts 52 above the one before it: resIda1 = resIda0 + 52 = 2131100614 +
	 * 52 = 2131100666. The lowercase run then ends at resIdz1 = 2131100691.
	 */
	public static final int resIda1 = 2131100666;
	public static final int resIdb1 = 2131100667;
	public static final int resIdc1 = 2131100668;
	public static final int resIdd1 = 2131100669;
	public static final int resIde1 = 2131100670;
	public static final int resIdf1 = 2131100671;
	public static final int resIdg1 = 2131100672;
	public static final int resIdh1 = 2131100673;
	public static final int resIdi1 = 2131100674;
	public static final int resIdj1 = 2131100675;
	public static final int resIdk1 = 2131100676;
	public static final int resIdl1 = 2131100677;
	public static final int resIdm1 = 2131100678;
	public static final int resIdn1 = 2131100679;
	public static final int resIdo1 = 2131100680;
	public static final int resIdp1 = 2131100681;
	public static final int resIdq1 = 2131100682;
	public static final int resIdr1 = 2131100683;
	public static final int resIds1 = 2131100684;
	public static final int resIdt1 = 2131100685;
	public static final int resIdu1 = 2131100686;
	public static final int resIdv1 = 2131100687;
	public static final int resIdw1 = 2131100688;
	public static final int resIdx1 = 2131100689;
	public static final int resIdy1 = 2131100690;
	public static final int resIdz1 = 2131100691;
	/**
	 * The suffix-2 uppercase run goes from 2131100744 to resIdZ2 = 2131100769, which sits one
	 * below resIda3.
	 */
	public static final int resIdA2 = 2131100744;
	public static final int resIdB2 = 2131100745;
	public static final int resIdC2 = 2131100746;
	public static final int resIdD2 = 2131100747;
	public static final int resIdE2 = 2131100748;
	public static final int resIdF2 = 2131100749;
	public static final int resIdG2 = 2131100750;
	public static final int resIdH2 = 2131100751;
	public static final int resIdI2 = 2131100752;
	public static final int resIdJ2 = 2131100753;
	public static final int resIdK2 = 2131100754;
	public static final int resIdL2 = 2131100755;
	public static final int resIdM2 = 2131100756;
	public static final int resIdN2 = 2131100757;
	public static final int resIdO2 = 2131100758;
	public static final int resIdP2 = 2131100759;
	public static final int resIdQ2 = 2131100760;
	public static final int resIdR2 = 2131100761;
	public static final int resIdS2 = 2131100762;
	public static final int resIdT2 = 2131100763;
	public static final int resIdU2 = 2131100764;
	public static final int resIdV2 = 2131100765;
	public static final int resIdW2 = 2131100766;
	public static final int resIdX2 = 2131100767;
	public static final int resIdY2 = 2131100768;
	public static final int resIdZ2 = 2131100769;
	/**
	 * resIda2 = 2131100666 + 52 = 2131100718, and resIdz2 = 2131100743, which is one below
	 * resIdA2.
	 */
	public static final int resIda2 = 2131100718;
	public static final int resIdb2 = 2131100719;
	public static final int resIdc2 = 2131100720;
	public static final int resIdd2 = 2131100721;
	public static final int resIde2 = 2131100722;
	public static final int resIdf2 = 2131100723;
	public static final int resIdg2 = 2131100724;
	public static final int resIdh2 = 2131100725;
	public static final int resIdi2 = 2131100726;
	public static final int resIdj2 = 2131100727;
	public static final int resIdk2 = 2131100728;
	public static final int resIdl2 = 2131100729;
	public static final int resIdm2 = 2131100730;
	public static final int resIdn2 = 2131100731;
	public static final int resIdo2 = 2131100732;
	public static final int resIdp2 = 2131100733;
	public static final int resIdq2 = 2131100734;
	public static final int resIdr2 = 2131100735;
	public static final int resIds2 = 2131100736;
	public static final int resIdt2 = 2131100737;
	public static final int resIdu2 = 2131100738;
	public static final int resIdv2 = 2131100739;
	public static final int resIdw2 = 2131100740;
	public static final int resIdx2 = 2131100741;
	public static final int resIdy2 = 2131100742;
	public static final int resIdz2 = 2131100743;
	/**
	 * The suffix-3 uppercase run covers 2131100796 through 2131100821. Its last value is
	 * immediately followed by resIda4 at 2131100822.
	 */
	public static final int resIdA3 = 2131100796;
	public static final int resIdB3 = 2131100797;
	public static final int resIdC3 = 2131100798;
	public static final int resIdD3 = 2131100799;
	public static final int resIdE3 = 2131100800;
	public static final int resIdF3 = 2131100801;
	public static final int resIdG3 = 2131100802;
	public static final int resIdH3 = 2131100803;
	public static final int resIdI3 = 2131100804;
	public static final int resIdJ3 = 2131100805;
	public static final int resIdK3 = 2131100806;
	public static final int resIdL3 = 2131100807;
	public static final int resIdM3 = 2131100808;
	public static final int resIdN3 = 2131100809;
	public static final int resIdO3 = 2131100810;
	public static final int resIdP3 = 2131100811;
	public static final int resIdQ3 = 2131100812;
	public static final int resIdR3 = 2131100813;
	public static final int resIdS3 = 2131100814;
	public static final int resIdT3 = 2131100815;
	public static final int resIdU3 = 2131100816;
	public static final int resIdV3 = 2131100817;
	public static final int resIdW3 = 2131100818;
	public static final int resIdX3 = 2131100819;
	public static final int resIdY3 = 2131100820;
	public static final int resIdZ3 = 2131100821;
	/**
	 * resIda3 = 2131100718 + 52 = 2131100770, and the lowercase run ends at resIdz3 = 2131100795.
	 */
	public static final int resIda3 = 2131100770;
	public static final int resIdb3 = 2131100771;
	public static final int resIdc3 = 2131100772;
	public static final int resIdd3 = 2131100773;
	public static final int resIde3 = 2131100774;
	public static final int resIdf3 = 2131100775;
	public static final int resIdg3 = 2131100776;
	public static final int resIdh3 = 2131100777;
	public static final int resIdi3 = 2131100778;
	public static final int resIdj3 = 2131100779;
	public static final int resIdk3 = 2131100780;
	public static final int resIdl3 = 2131100781;
	public static final int resIdm3 = 2131100782;
	public static final int resIdn3 = 2131100783;
	public static final int resIdo3 = 2131100784;
	public static final int resIdp3 = 2131100785;
	public static final int resIdq3 = 2131100786;
	public static final int resIdr3 = 2131100787;
	public static final int resIds3 = 2131100788;
	public static final int resIdt3 = 2131100789;
	public static final int resIdu3 = 2131100790;
	public static final int resIdv3 = 2131100791;
	public static final int resIdw3 = 2131100792;
	public static final int resIdx3 = 2131100793;
	public static final int resIdy3 = 2131100794;
	public static final int resIdz3 = 2131100795;
	/**
	 * The suffix-4 uppercase run starts at 2131100848 and stops at resIdY4 = 2131100872, the
	 * largest value in the class. This group therefore holds 26 lowercase and 25 uppercase names,
	 * 51 in all. That is why the class totals 5 × 52 + 51 = 311 values.
	 */
	public static final int resIdA4 = 2131100848;
	public static final int resIdB4 = 2131100849;
	public static final int resIdC4 = 2131100850;
	public static final int resIdD4 = 2131100851;
	public static final int resIdE4 = 2131100852;
	public static final int resIdF4 = 2131100853;
	public static final int resIdG4 = 2131100854;
	public static final int resIdH4 = 2131100855;
	public static final int resIdI4 = 2131100856;
	public static final int resIdJ4 = 2131100857;
	public static final int resIdK4 = 2131100858;
	public static final int resIdL4 = 2131100859;
	public static final int resIdM4 = 2131100860;
	public static final int resIdN4 = 2131100861;
	public static final int resIdO4 = 2131100862;
	public static final int resIdP4 = 2131100863;
	public static final int resIdQ4 = 2131100864;
	public static final int resIdR4 = 2131100865;
	public static final int resIdS4 = 2131100866;
	public static final int resIdT4 = 2131100867;
	public static final int resIdU4 = 2131100868;
	public static final int resIdV4 = 2131100869;
	public static final int resIdW4 = 2131100870;
	public static final int resIdX4 = 2131100871;
	public static final int resIdY4 = 2131100872;
	/**
	 * resIda4 = 2131100770 + 52 = 2131100822, and resIdz4 = 2131100847 is the last value below the
	 * uppercase run. The declarations here are ordered uppercase first, but the numbers are
	 * ordered lowercase first.
	 */
	public static final int resIda4 = 2131100822;
	public static final int resIdb4 = 2131100823;
	public static final int resIdc4 = 2131100824;
	public static final int resIdd4 = 2131100825;
	public static final int resIde4 = 2131100826;
	public static final int resIdf4 = 2131100827;
	public static final int resIdg4 = 2131100828;
	public static final int resIdh4 = 2131100829;
	public static final int resIdi4 = 2131100830;
	public static final int resIdj4 = 2131100831;
	public static final int resIdk4 = 2131100832;
	public static final int resIdl4 = 2131100833;
	public static final int resIdm4 = 2131100834;
	public static final int resIdn4 = 2131100835;
	public static final int resIdo4 = 2131100836;
	public static final int resIdp4 = 2131100837;
	public static final int resIdq4 = 2131100838;
	public static final int resIdr4 = 2131100839;
	public static final int resIds4 = 2131100840;
	public static final int resIdt4 = 2131100841;
	public static final int resIdu4 = 2131100842;
	public static final int resIdv4 = 2131100843;
	public static final int resIdw4 = 2131100844;
	public static final int resIdx4 = 2131100845;
	public static final int resIdy4 = 2131100846;
	public static final int resIdz4 = 2131100847;
}
