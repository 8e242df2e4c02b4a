/*
 * Provides two kinds of static int data and no logic: named constants that are small non-negative
 * whole numbers, and arrays of large int values that such numbers can index. A constant's value
 * only picks an element once a specific array is chosen, because the same value sits at different
 * positions in different arrays and many constants share a value. Reading an entry is plain array
 * subscripting, for example a[12], and it succeeds only when the subscript is below that array's
 * length. The class is abstract and has only static members, so it cannot be instantiated with new
 * and everything is reached through the class name.
 */
package app.resources;

/**
 * Attribute resource id arrays and the index constants used with them.
 */
public abstract class ResourceIds {

//    ~ Static fields/initializers ---------------------------------------------------------------------------------------------------------------------------------

    public static final int A0            = 12;
    /**
     * Constants are ordered by name, not by value: uppercase before lowercase, then by the digit
     * after the letter. That is why A1 = 35 sits between A0 = 12 and A3 = 15. The values shown run
     * from 0 up to 73 (l8), and none is negative. Each one can therefore be used directly as a
     * zero-based subscript, as long as the array it is used with is long enough.
     */
    public static final int A1            = 35;
    /**
     * Each of these is a compile-time constant, so javac copies its value into every class that
     * reads it. Changing a value here affects those classes only after they are recompiled as
     * well.
     */
    public static final int A3            = 15;
    /**
     * A7 belongs to a run that rises by one per name: a7 = 8 through z7 = 33, then A7 = 34 through
     * Z7 = 59, then a8 = 60 and b8 = 61. The run then jumps to c8 = 64, so 62 and 63 have no name
     * in it.
     */
    public static final int A7            = 34;
    public static final int B0            = 13;
    public static final int B1            = 36;
    public static final int B3            = 16;
    /**
     * Zero is held by many names, including B4, C2, C6, D5 and K4. Duplicate values are legal
     * because nothing ties a constant to one array. As a result, pairing a constant with the wrong
     * array still compiles and quietly reads whatever sits at that position.
     */
    public static final int B4            = 0;
    public static final int B7            = 35;
    public static final int C0            = 14;
    public static final int C1            = 37;
    public static final int C2            = 0;
    public static final int C3            = 19;
    public static final int C4            = 1;
    public static final int C6            = 0;
    public static final int C7            = 36;
    public static final int D0            = 15;
    /**
     * In the run a1 = 9 through F1 = 41, C1 is 37 and D1 is 39, so 38 has no name there. Values
     * along a run of names are not always consecutive.
     */
    public static final int D1            = 39;
    public static final int D2            = 1;
    public static final int D3            = 20;
    public static final int D4            = 2;
    public static final int D5            = 0;
    public static final int D6            = 1;
    public static final int D7            = 37;
    public static final int E0            = 16;
    public static final int E1            = 40;
    public static final int E2            = 2;
    public static final int E3            = 21;
    public static final int E6            = 2;
    public static final int E7            = 38;
    public static final int F0            = 17;
    public static final int F1            = 41;
    public static final int F4            = 0;
    public static final int F6            = 3;
    public static final int F7            = 39;
    /**
     * The single uppercase letters G through Z rise by one from G = 0 to Z = 19. The lowercase
     * single letters l through t and w through y each start their own count at 0. So G, l and w
     * all equal 0, and t equals 8 just like a7.
     */
    public static final int G             = 0;
    public static final int G0            = 18;
    public static final int G3            = 0;
    public static final int G4            = 1;
    public static final int G6            = 4;
    public static final int G7            = 40;
    public static final int H             = 1;
    public static final int H0            = 19;
    public static final int H3            = 1;
    public static final int H4            = 2;
    public static final int H5            = 0;
    public static final int H6            = 5;
    public static final int H7            = 41;
    public static final int I             = 2;
    public static final int I0            = 20;
    public static final int I3            = 2;
    public static final int I6            = 6;
    public static final int I7            = 42;
    public static final int J             = 3;
    public static final int J0            = 21;
    public static final int J1            = 0;
    public static final int J3            = 3;
    public static final int J6            = 7;
    public static final int J7            = 43;
    public static final int K             = 4;
    /**
     * Names o0 = 0 through z0 = 11 and A0 = 12 through J0 = 21 rise by one per name. K0 breaks
     * that step with 23, leaving 22 unnamed in this run.
     */
    public static final int K0            = 23;
    public static final int K1            = 1;
    public static final int K4            = 0;
    public static final int K5            = 0;
    public static final int K6            = 8;
    public static final int K7            = 44;
    public static final int L             = 5;
    public static final int L3            = 1;
    public static final int L4            = 1;
    public static final int L6            = 9;
    public static final int L7            = 45;
    public static final int M             = 6;
    public static final int M1            = 0;
    public static final int M3            = 2;
    public static final int M4            = 2;
    public static final int M6            = 10;
    public static final int M7            = 46;
    public static final int N             = 7;
    public static final int N1            = 1;
    public static final int N3            = 3;
    public static final int N4            = 3;
    /**
     * C6 = 0 through M6 = 10 rise by one. N6 = 12 and O6 = 14 then skip 11 and 13.
     */
    public static final int N6            = 12;
    public static final int N7            = 47;
    public static final int O             = 8;
    public static final int O1            = 2;
    public static final int O3            = 4;
    public static final int O4            = 4;
    public static final int O5            = 0;
    public static final int O6            = 14;
    public static final int O7            = 48;
    public static final int P             = 9;
    public static final int P0            = 0;
    public static final int P3            = 5;
    public static final int P5            = 1;
    public static final int P7            = 49;
    public static final int Q             = 10;
    /**
     * L3 = 1 through P3 = 5 rise by one, and Q3 jumps to 7. R3 = 8 through T3 = 10 go back to
     * single steps, so 6 is not named in this run.
     */
    public static final int Q3            = 7;
    public static final int Q5            = 2;
    public static final int Q6            = 0;
    public static final int Q7            = 50;
    public static final int R             = 11;
    public static final int R3            = 8;
    public static final int R5            = 3;
    public static final int R7            = 51;
    public static final int S             = 12;
    public static final int S0            = 0;
    public static final int S3            = 9;
    public static final int S5            = 4;
    public static final int S6            = 0;
    public static final int S7            = 52;
    public static final int T             = 13;
    public static final int T0            = 1;
    public static final int T3            = 10;
    public static final int T5            = 5;
    public static final int T6            = 1;
    public static final int T7            = 53;
    public static final int U             = 14;
    /**
     * S0 = 0 and T0 = 1 are followed by U0 = 3, and the run continues through Z0 = 8. The value 2
     * has no name here.
     */
    public static final int U0            = 3;
    public static final int U5            = 6;
    public static final int U6            = 2;
    public static final int U7            = 54;
    public static final int V             = 15;
    public static final int V0            = 4;
    public static final int V3            = 0;
    public static final int V5            = 7;
    public static final int V6            = 3;
    public static final int V7            = 55;
    public static final int W             = 16;
    public static final int W0            = 5;
    public static final int W2            = 0;
    public static final int W3            = 1;
    public static final int W5            = 8;
    public static final int W6            = 4;
    public static final int W7            = 56;
    public static final int X             = 17;
    public static final int X0            = 6;
    public static final int X2            = 1;
    public static final int X3            = 2;
    public static final int X5            = 9;
    public static final int X6            = 5;
    public static final int X7            = 57;
    public static final int Y             = 18;
    public static final int Y0            = 7;
    public static final int Y2            = 2;
    public static final int Y3            = 3;
    public static final int Y6            = 6;
    public static final int Y7            = 58;
    public static final int Z             = 19;
    public static final int Z0            = 8;
    public static final int Z2            = 3;
    public static final int Z3            = 4;
    public static final int Z4            = 0;
    public static final int Z6            = 7;
    public static final int Z7            = 59;
    /**
     * a0 = 20 through g0 = 26 do not continue from Z0 = 8. Closeness in name across the case
     * boundary says nothing about closeness in value.
     */
    public static final int a0            = 20;
    public static final int a1            = 9;
    public static final int a3            = 4;
    /**
     * In name order Z4 = 0 comes just before a4 = 5, and a4 through e4 then count from 5 to 9.
     */
    public static final int a4            = 5;
    public static final int a5            = 1;
    public static final int a6            = 2;
    public static final int a7            = 8;
    public static final int a8            = 60;
    public static final int b0            = 21;
    public static final int b1            = 10;
    public static final int b4            = 6;
    public static final int b5            = 2;
    public static final int b6            = 3;
    public static final int b7            = 9;
    public static final int b8            = 61;
    public static final int c0            = 22;
    public static final int c1            = 11;
    public static final int c4            = 7;
    public static final int c5            = 3;
    public static final int c6            = 4;
    public static final int c7            = 10;
    public static final int c8            = 64;
    public static final int d0            = 23;
    public static final int d1            = 12;
    public static final int d3            = 0;
    public static final int d4            = 8;
    public static final int d5            = 4;
    public static final int d6            = 5;
    public static final int d7            = 11;
    public static final int d8            = 65;
    public static final int e0            = 24;
    public static final int e1            = 13;
    public static final int e2            = 0;
    public static final int e3            = 1;
    public static final int e4            = 9;
    public static final int e6            = 6;
    public static final int e7            = 12;
    public static final int e8            = 66;
    public static final int f0            = 25;
    public static final int f1            = 14;
    public static final int f2            = 1;
    public static final int f3            = 2;
    public static final int f5            = 0;
    public static final int f7            = 13;
    public static final int f8            = 67;
    public static final int g0            = 26;
    public static final int g1            = 15;
    public static final int g3            = 3;
    public static final int g5            = 1;
    public static final int g7            = 14;
    public static final int g8            = 68;
    public static final int h1            = 16;
    public static final int h2            = 0;
    public static final int h3            = 4;
    public static final int h4            = 0;
    public static final int h5            = 2;
    public static final int h7            = 15;
    public static final int h8            = 69;
    public static final int i1            = 17;
    public static final int i2            = 1;
    public static final int i3            = 5;
    public static final int i4            = 1;
    public static final int i5            = 3;
    public static final int i6            = 0;
    public static final int i7            = 16;
    public static final int i8            = 70;
    public static final int j1            = 18;
    public static final int j2            = 2;
    public static final int j3            = 6;
    public static final int j4            = 2;
    public static final int j5            = 4;
    public static final int j6            = 1;
    public static final int j7            = 17;
    public static final int j8            = 71;
    public static final int k0            = 0;
    public static final int k1            = 19;
    public static final int k2            = 3;
    public static final int k4            = 3;
    public static final int k5            = 5;
    public static final int k6            = 2;
    public static final int k7            = 18;
    public static final int k8            = 72;
    /**
     * The lowercase run l = 0 through t = 8 shares its values with several other runs. For
     * example, l, G, w, h2 and i6 are all 0.
     */
    public static final int l             = 0;
    public static final int l0            = 1;
    public static final int l1            = 20;
    public static final int l2            = 4;
    public static final int l3            = 0;
    public static final int l4            = 4;
    public static final int l5            = 6;
    public static final int l6            = 3;
    public static final int l7            = 19;
    public static final int l8            = 73;
    public static final int m             = 1;
    public static final int m0            = 2;
    public static final int m1            = 21;
    public static final int m2            = 5;
    public static final int m3            = 1;
    /**
     * h4 = 0 through l4 = 4 rise by one. m4 = 6 skips 5, and n4 through q4 continue from 7 to 10.
     */
    public static final int m4            = 6;
    public static final int m5            = 7;
    public static final int m6            = 4;
    public static final int m7            = 20;
    public static final int n             = 2;
    public static final int n1            = 22;
    public static final int n2            = 6;
    public static final int n3            = 2;
    public static final int n4            = 7;
    public static final int n5            = 8;
    public static final int n6            = 5;
    public static final int n7            = 21;
    /**
     * After the climb to l8 = 73, n8, o8 and p8 start again at 0, 1 and 2. Sharing the digit 8
     * does not place them in that run.
     */
    public static final int n8            = 0;
    public static final int o             = 3;
    public static final int o0            = 0;
    public static final int o1            = 23;
    public static final int o2            = 7;
    public static final int o3            = 3;
    public static final int o4            = 8;
    public static final int o5            = 9;
    public static final int o6            = 6;
    public static final int o7            = 22;
    public static final int o8            = 1;
    public static final int p             = 4;
    public static final int p0            = 1;
    public static final int p1            = 24;
    public static final int p2            = 8;
    public static final int p3            = 4;
    public static final int p4            = 9;
    public static final int p5            = 10;
    public static final int p6            = 7;
    public static final int p7            = 23;
    public static final int p8            = 2;
    public static final int q             = 5;
    public static final int q0            = 2;
    public static final int q1            = 25;
    public static final int q2            = 9;
    public static final int q3            = 5;
    public static final int q4            = 10;
    public static final int q5            = 11;
    public static final int q6            = 8;
    public static final int q7            = 24;
    public static final int r             = 6;
    public static final int r0            = 3;
    public static final int r1            = 26;
    public static final int r2            = 10;
    public static final int r3            = 6;
    /**
     * f5 = 0 through u5 = 15 rise without gaps. Alongside them, O5 = 0 through X5 = 9 and a5 = 1
     * through d5 = 4 form separate counts.
     */
    public static final int r5            = 12;
    public static final int r6            = 9;
    public static final int r7            = 25;
    public static final int s             = 7;
    public static final int s0            = 4;
    public static final int s1            = 27;
    public static final int s2            = 11;
    public static final int s3            = 7;
    public static final int s5            = 13;
    public static final int s7            = 26;
    public static final int t             = 8;
    public static final int t0            = 5;
    public static final int t1            = 28;
    public static final int t2            = 12;
    public static final int t3            = 8;
    public static final int t5            = 14;
    public static final int t7            = 27;
    public static final int u0            = 6;
    public static final int u1            = 29;
    /**
     * h2 = 0 through t2 = 12 rise by one. u2 = 15 and v2 = 16 then leave 13 and 14 without a name
     * in this run.
     */
    public static final int u2            = 15;
    public static final int u3            = 9;
    public static final int u4            = 0;
    public static final int u5            = 15;
    public static final int u7            = 28;
    public static final int v0            = 7;
    public static final int v1            = 30;
    public static final int v2            = 16;
    public static final int v3            = 10;
    public static final int v4            = 1;
    public static final int v7            = 29;
    public static final int w             = 0;
    public static final int w0            = 8;
    public static final int w1            = 31;
    public static final int w3            = 11;
    public static final int w7            = 30;
    public static final int x             = 1;
    public static final int x0            = 9;
    public static final int x1            = 32;
    public static final int x2            = 0;
    public static final int x3            = 12;
    public static final int x4            = 0;
    public static final int x7            = 31;
    public static final int y             = 2;
    public static final int y0            = 10;
    public static final int y1            = 33;
    public static final int y3            = 13;
    public static final int y4            = 1;
    public static final int y7            = 32;
    public static final int z0            = 11;
    /**
     * z1 = 34 is followed in value by A1 = 35 near the top of the block.
     */
    public static final int z1            = 34;
    /**
     * l3 = 0 through z3 = 14 carry on through A3 = 15 and B3 = 16 above. C3 = 19 then skips 17 and
     * 18.
     */
    public static final int z3            = 14;
    public static final int z7            = 33;

    /**
     * The values are in ascending order, and each is below Integer.MAX_VALUE (2147483647), so
     * plain int literals hold them without overflow. The array has 29 elements, so valid
     * subscripts are 0 to 28. For example, a[12] is 2130969063 and a[28] is 2130970157, while
     * a[29] throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] a = {
        2130968696, 2130968704, 2130968705, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955,
        2130968956, 2130968999, 2130969026, 2130969030, 2130969063, 2130969199, 2130969207, 2130969213,
        2130969214, 2130969218, 2130969238, 2130969262, 2130969388, 2130969562, 2130969812, 2130969825,
        2130969826, 2130969985, 2130969989, 2130970141, 2130970157 };
    /**
     * The C-style form int b[] declares the same int[] type as int[] a. b has one element, so 0 is
     * its only valid subscript, and any constant above 0 used with it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int b[] = {
        16842931 };
    /**
     * c's only value, 16843071, is also the first element of N0 and appears inside T1, U1, W1 and
     * R6. The same value can therefore be reached through several arrays, each time at a different
     * position.
     */
    public static final int c[] = {
        16843071 };
    /**
     * d is empty, so its length is 0 and a for-each loop over it runs zero times. Every subscript,
     * including 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int d[] = {
        };
    /**
     * e shares its first two values with a. But 2130969199 is at position 3 here and position 13
     * in a, so a subscript that fits one array does not pick the same value from the other.
     */
    public static final int e[] = {
        2130968696, 2130968704, 2130968865, 2130969199, 2130969989, 2130970157 };
    public static final int f[] = {
        2130969092, 2130969246 };
    /**
     * g has eight elements, so subscripts 0 to 7 are valid. Its smallest value, 16842994, is at
     * position 0, in keeping with the ascending order.
     */
    public static final int g[] = {
        16842994, 2130968779, 2130968782, 2130969376, 2130969377, 2130969555, 2130969929, 2130969937 };
    /**
     * h holds the same six values, in the same order, as u6. They are still two separate array
     * objects, so h == u6 is false while java.util.Arrays.equals(h, u6) is true.
     */
    public static final int h[] = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * The second value here, 16843161, is also the only element of v6 and the first element of j.
     */
    public static final int i[] = {
        16842960, 16843161 };
    public static final int j[] = {
        16843161, 16843849, 16843850, 16843851 };
    /**
     * Here 2130969063 is at position 3. In a it is at position 12 and in b2 at position 0. A
     * constant names a position, not a value, so the same constant gives different results across
     * these arrays.
     */
    public static final int k[] = {
        16842964, 16843919, 16844096, 2130969063, 2130969093, 2130969365, 2130969366, 2130969367,
        2130969975 };
    public static final int u[] = {
        2130969966, 2130969967, 2130969971, 2130969972 };
    /**
     * v has three elements, so 0, 1 and 2 are its only valid subscripts; 3 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int v[] = {
        2130969361, 2130969362, 2130969363 };
    /**
     * Like d, z has length 0 and accepts no subscript. It is a separate object from d, so d == z
     * is false.
     */
    public static final int z[] = {
        };
    /**
     * Java names are case-sensitive, so the array A, the array a and the constant A0 are three
     * separate fields that never clash.
     */
    public static final int A[] = {
        16843033, 2130969955, 2130970138, 2130970139 };
    /**
     * B's first value, 16843074, also appears in x6 at position 2.
     */
    public static final int B[] = {
        16843074, 2130970127, 2130970128, 2130970129 };
    /**
     * C has seven elements. Its first value, 16842804, is also the first element of D, R0, L5, M5,
     * m8, r8 and E4.
     */
    public static final int C[] = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * D has 22 elements, so subscripts 0 to 21 are valid. Its only value below 2130968689 is at
     * position 0.
     */
    public static final int D[] = {
        16842804, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130969043, 2130969044,
        2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051, 2130969069, 2130969141,
        2130969177, 2130969186, 2130969290, 2130969369, 2130970040, 2130970096 };
    /**
     * In a long ascending list like this, inserting or removing one value shifts every later
     * position by one. Any constant aimed past that point would then read the neighbouring value
     * instead. Here only the first two entries, 16842839 and 16842926, are below 2130968578.
     */
    public static final int E[] = {
        16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
        2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592,
        2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
        2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
        2130968609, 2130968610, 2130968615, 2130968662, 2130968663, 2130968664, 2130968665, 2130968687,
        2130968752, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968784, 2130968785,
        2130968812, 2130968823, 2130968879, 2130968880, 2130968881, 2130968883, 2130968884, 2130968885,
        2130968886, 2130968911, 2130968913, 2130968935, 2130968966, 2130969023, 2130969024, 2130969025,
        2130969032, 2130969038, 2130969056, 2130969057, 2130969060, 2130969061, 2130969062, 2130969213,
        2130969231, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969379, 2130969380,
        2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969590, 2130969591,
        2130969592, 2130969811, 2130969813, 2130969836, 2130969838, 2130969839, 2130969840, 2130969881,
        2130969882, 2130969883, 2130969884, 2130969947, 2130969948, 2130969998, 2130970063, 2130970065,
        2130970066, 2130970067, 2130970069, 2130970070, 2130970071, 2130970072, 2130970083, 2130970084,
        2130970160, 2130970161, 2130970163, 2130970164, 2130970206, 2130970220, 2130970221, 2130970222,
        2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970229 };
    /**
     * F has 27 elements, so subscripts 0 to 26 are valid, running from 2130968685 up to
     * 2130970204.
     */
    public static final int F[] = {
        2130968685, 2130968697, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968714,
        2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721, 2130968722,
        2130968723, 2130968724, 2130969215, 2130969216, 2130969289, 2130969464, 2130969468, 2130969568,
        2130969570, 2130970203, 2130970204 };
    /**
     * h0 is an array, unlike h1, which is a constant equal to 16. It has ten elements, the first
     * being 16843065.
     */
    public static final int h0[] = {
        16843065, 2130969204, 2130969239, 2130969245, 2130969484, 2130969921, 2130969923, 2130970172,
        2130970175, 2130970182 };
    /**
     * i0 has 17 elements. It shares the three values 2130969582, 2130969584 and 2130969585 with n0
     * and K2, each time at a different position.
     */
    public static final int i0[] = {
        2130968622, 2130968706, 2130969063, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115,
        2130969116, 2130969117, 2130969208, 2130969479, 2130969561, 2130969582, 2130969584, 2130969585,
        2130969850 };
    /**
     * j0 has five elements and ends with 2130969888 and 2130969896, the same pair that w4 holds on
     * its own.
     */
    public static final int j0[] = {
        16843072, 2130968941, 2130969256, 2130969888, 2130969896 };
    /**
     * n0 has 24 elements. Between 2130968736 and 2130968738 it does not contain 2130968737, which
     * is the only element of J5.
     */
    public static final int n0[] = {
        16843039, 16843040, 16843840, 2130968706, 2130968732, 2130968733, 2130968734, 2130968735,
        2130968736, 2130968738, 2130968739, 2130968740, 2130968741, 2130969193, 2130969410, 2130969411,
        2130969412, 2130969582, 2130969584, 2130969585, 2130969589, 2130969888, 2130969896, 2130969920 };
    public static final int L0[] = {
        2130968666 };
    public static final int M0[] = {
        2130969835, 2130969919 };
    /**
     * N0 has 13 elements. Its values from 2130968957 to 2130968963 leave out 2130968959 and
     * 2130968962, both of which appear in Y5.
     */
    public static final int N0[] = {
        16843071, 16843072, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794,
        2130968957, 2130968958, 2130968960, 2130968961, 2130968963 };
    /**
     * O0 holds eleven consecutive values, so position p holds 2130968796 + p. For example,
     * position 4 is 2130968800 and position 10 is 2130968806.
     */
    public static final int O0[] = {
        2130968796, 2130968797, 2130968798, 2130968799, 2130968800, 2130968801, 2130968802, 2130968803,
        2130968804, 2130968805, 2130968806 };
    public static final int Q0[] = {
        16843016, 2130968809, 2130968810, 2130968811 };
    public static final int R0[] = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968815, 2130968816,
        2130968820, 2130968821, 2130968824, 2130968825, 2130968826, 2130968828, 2130968829, 2130968830,
        2130968831, 2130968832, 2130968833, 2130968834, 2130968839, 2130968840, 2130968841, 2130968843,
        2130968858, 2130968859, 2130968860, 2130968861, 2130968862, 2130968863, 2130968864, 2130969081,
        2130969205, 2130969219, 2130969223, 2130969854, 2130969888, 2130969896, 2130969926, 2130970086,
        2130970101 };
    public static final int G1[] = {
        2130968814, 2130968835, 2130968836, 2130968837, 2130969885, 2130969938, 2130969939 };
    /**
     * H1's three values rise in steps of two: 2130969240, 2130969242 and 2130969244.
     */
    public static final int H1[] = {
        2130969240, 2130969242, 2130969244 };
    public static final int I1[] = {
        2130968854, 2130968857 };
    /**
     * The middle value, 2130969441, is also the only element of C5.
     */
    public static final int L1[] = {
        2130968855, 2130969441, 2130969886 };
    /**
     * P1 has 24 elements, so subscripts 0 to 23 are valid.
     */
    public static final int P1[] = {
        2130968869, 2130968870, 2130968871, 2130968964, 2130969095, 2130969096, 2130969097, 2130969098,
        2130969099, 2130969100, 2130969101, 2130969102, 2130969110, 2130969188, 2130969467, 2130969875,
        2130969877, 2130969976, 2130970141, 2130970143, 2130970145, 2130970152, 2130970155, 2130970159 };
    public static final int Q1[] = {
        2130969299, 2130969300 };
    /**
     * 16843173 at position 0 here also starts I2 and is the third value of Y4.
     */
    public static final int R1[] = {
        16843173, 16843551, 16844359, 2130968667, 2130969285 };
    /**
     * S1 and g4 share three values at different positions. For example, 2130968786 is at position
     * 2 here and at position 5 in g4.
     */
    public static final int S1[] = {
        16843015, 2130968776, 2130968786, 2130968787 };
    /**
     * T1, U1, W1 and Q2 share a long run of values from 2130969301 upward but differ in single
     * entries. T1 holds 2130969319, 2130969335 and 2130969342. W1 lacks the first and the last of
     * these, and Q2 lacks 2130969335. After the first missing value, positions in those arrays no
     * longer line up with T1's.
     */
    public static final int T1[] = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968671, 2130968674,
        2130968727, 2130968728, 2130968729, 2130968808, 2130968946, 2130968947, 2130969042, 2130969157,
        2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165,
        2130969166, 2130969167, 2130969168, 2130969169, 2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969195, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
        2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
        2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322,
        2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330,
        2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338,
        2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346,
        2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355,
        2130969356, 2130969359, 2130969364, 2130969549, 2130969550, 2130969598, 2130969801, 2130969809,
        2130969830, 2130969831, 2130969832, 2130970187, 2130970189, 2130970191, 2130970211 };
    /**
     * Near the end U1 holds 2130969360, which T1, W1 and Q2 do not. So U1's last element,
     * 2130969364, sits one position later than a plain count of shared values would suggest.
     */
    public static final int U1[] = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
        16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
        16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968727, 2130968728, 2130968729,
        2130968808, 2130968847, 2130968848, 2130968849, 2130968850, 2130968851, 2130968943, 2130968946,
        2130968947, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969171, 2130969172,
        2130969173, 2130969174, 2130969175, 2130969195, 2130969293, 2130969301, 2130969302, 2130969303,
        2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
        2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
        2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
        2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
        2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
        2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
        2130969353, 2130969354, 2130969355, 2130969356, 2130969359, 2130969360, 2130969364 };
    public static final int V1[] = {
        2130968949, 2130969807 };
    /**
     * W1 has 16843189 and 16843190 between 16843072 and 16843551, and T1 has neither. So from that
     * point on, W1's positions are already two ahead of T1's for the same values.
     */
    public static final int W1[] = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968671, 2130968674, 2130968727, 2130968728, 2130968729, 2130968808, 2130968942, 2130968946,
        2130968947, 2130969022, 2130969042, 2130969157, 2130969158, 2130969159, 2130969160, 2130969161,
        2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
        2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969195, 2130969301, 2130969302,
        2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310,
        2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
        2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327,
        2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335,
        2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969343, 2130969344,
        2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353,
        2130969354, 2130969355, 2130969356, 2130969359, 2130969364, 2130969549, 2130969550, 2130969598,
        2130969801, 2130969809, 2130969832, 2130970189, 2130970191 };
    public static final int X1[] = {
        2130969284, 2130969974 };
    /**
     * 16842931, the only element of b, also starts Y1, S2 and w5.
     */
    public static final int Y1[] = {
        16842931, 2130969296, 2130969297, 2130969298, 2130969347, 2130969357, 2130969358 };
    /**
     * Z1 has 11 elements. Its values 2130968993 to 2130968998 are consecutive, and 2130969000
     * follows directly after them.
     */
    public static final int Z1[] = {
        2130968684, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130968998, 2130969000,
        2130969001, 2130969002, 2130969481 };
    public static final int a2[] = {
        2130968680, 2130968681, 2130968726, 2130968878, 2130969047, 2130969192, 2130969946, 2130970108 };
    /**
     * b2's only value, 2130969063, is present in a, k, i0, c2, g2, k3, e5, w5, h6 and L5 as well.
     */
    public static final int b2[] = {
        2130969063 };
    public static final int c2[] = {
        2130968868, 2130969063, 2130969103, 2130969104, 2130969205, 2130969926, 2130969930 };
    public static final int d2[] = {
        2130968730, 2130968731 };
    /**
     * g2 has 17 elements. Its first value, 16842766, is also the first element of F3, P4, f6 and
     * R6.
     */
    public static final int g2[] = {
        16842766, 2130968706, 2130968707, 2130968751, 2130969063, 2130969081, 2130969118, 2130969119,
        2130969205, 2130969217, 2130969466, 2130969820, 2130969854, 2130969888, 2130969896, 2130969926,
        2130970199 };
    /**
     * w2's only value equals d2[0].
     */
    public static final int w2[] = {
        2130968730 };
    public static final int y2[] = {
        2130969273, 2130969370 };
    /**
     * z2 holds seven consecutive values, so position p holds 2130969178 + p, and position 6 is
     * 2130969184.
     */
    public static final int z2[] = {
        2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184 };
    public static final int A2[] = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969176, 2130969185, 2130969186, 2130969187,
        2130970197 };
    public static final int B2[] = {
        16843017, 16843264, 2130969190 };
    /**
     * G2 is F2 without its middle value. So 16842961 is at position 2 here and at position 1 in
     * G2.
     */
    public static final int F2[] = {
        16842755, 16842960, 16842961 };
    public static final int G2[] = {
        16842755, 16842961 };
    public static final int H2[] = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051 };
    public static final int I2[] = {
        16843173, 16844052 };
    public static final int J2[] = {
        2130968669, 2130968748, 2130968770, 2130968965, 2130968987, 2130969232, 2130969233, 2130969234,
        2130969236, 2130969579, 2130969856, 2130969862, 2130969872, 2130970213 };
    public static final int K2[] = {
        2130969410, 2130969411, 2130969412, 2130969582, 2130969584, 2130969585, 2130969587, 2130969589 };
    public static final int L2[] = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968992, 2130969191, 2130969549, 2130969551, 2130970187, 2130970189,
        2130970191 };
    /**
     * M2 and O2 match through their first 16 elements and differ after that. Position 16 holds
     * 2130970215 here and 2130970214 in O2, and the same one-step offset continues to the end of
     * both 21-element arrays.
     */
    public static final int M2[] = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968992, 2130969191, 2130969549, 2130969551, 2130970189, 2130970191, 2130970215,
        2130970216, 2130970217, 2130970218, 2130970219 };
    public static final int N2[] = {
        2130968992, 2130969042, 2130969191, 2130969282, 2130969551, 2130969598, 2130969796, 2130969797,
        2130969798, 2130969799, 2130969940, 2130970189 };
    /**
     * O2 ends at 2130970218, while M2 ends at 2130970219. See M2 for how their later positions
     * differ.
     */
    public static final int O2[] = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968992, 2130969191, 2130969549, 2130969551, 2130970189, 2130970191, 2130970214,
        2130970215, 2130970216, 2130970217, 2130970218 };
    public static final int P2[] = {
        2130969191, 2130969551, 2130969552, 2130969553, 2130969571, 2130969573, 2130969574, 2130970194,
        2130970195, 2130970196, 2130970208, 2130970209, 2130970210 };
    /**
     * Q2 goes from 2130969334 straight to 2130969336, leaving out a value that T1 holds.
     */
    public static final int Q2[] = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968727, 2130968728, 2130968729, 2130968808, 2130968946, 2130968947, 2130969195, 2130969301,
        2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
        2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
        2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325,
        2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
        2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342,
        2130969343, 2130969344, 2130969345, 2130969346, 2130969348, 2130969349, 2130969350, 2130969351,
        2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969359, 2130969364, 2130969465,
        2130969470, 2130969483, 2130969487 };
    public static final int R2[] = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130969030, 2130969035, 2130969477, 2130969924 };
    public static final int S2[] = {
        16842931, 16842996, 16842997, 16843137 };
    /**
     * The last value, 2130970181, is also the last element of f6.
     */
    public static final int T2[] = {
        2130969237, 2130969241, 2130970181 };
    public static final int U2[] = {
        16843436, 16843437 };
    public static final int V2[] = {
        2130968699, 2130968700, 2130968701, 2130968702, 2130968706 };
    /**
     * b3 holds six consecutive values, so position p holds 2130969413 + p.
     */
    public static final int b3[] = {
        2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418 };
    public static final int c3[] = {
        16843296, 16843916, 2130969055, 2130969933, 2130969934, 2130969935, 2130969936 };
    public static final int k3[] = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968706, 2130968707, 2130968975,
        2130969063, 2130969218, 2130969220, 2130969221, 2130969222, 2130969224, 2130969225, 2130969854,
        2130969888, 2130969896, 2130969977, 2130969978, 2130970158 };
    public static final int F3[] = {
        16842766, 2130968813, 2130969885, 2130969939 };
    public static final int K3[] = {
        16843277, 2130968706, 2130969003, 2130969004, 2130969005, 2130969006, 2130969567, 2130969837,
        2130970230, 2130970231, 2130970232 };
    /**
     * U3's first four values, 16843191 to 16843194, are at positions 1 to 4 in k3 but at positions
     * 0 to 3 here.
     */
    public static final int U3[] = {
        16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274,
        2130969275, 2130969280 };
    public static final int f4[] = {
        16843237, 2130968791, 2130968815, 2130968817, 2130968818, 2130968819, 2130968820, 2130969854,
        2130969888, 2130969896, 2130969968, 2130969977, 2130969978 };
    public static final int g4[] = {
        16843015, 2130968776, 2130968778, 2130968780, 2130968781, 2130968786, 2130968807, 2130968822,
        2130969082, 2130969089, 2130970201 };
    public static final int r4[] = {
        2130969969, 2130969970 };
    public static final int s4[] = {
        2130969031, 2130969033, 2130969034, 2130969037, 2130969291 };
    /**
     * Both of t4's values appear in g4: 2130968786 at position 5 and 2130970201 at position 10.
     * The latter is also y6's only value.
     */
    public static final int t4[] = {
        2130968786, 2130970201 };
    /**
     * w4 holds just the pair 2130969888 and 2130969896, which also appears in many larger arrays,
     * such as n0, R0, g2, k3 and R6.
     */
    public static final int w4[] = {
        2130969888, 2130969896 };
    public static final int z4[] = {
        2130970112, 2130970113, 2130970114, 2130970115, 2130970176, 2130970177, 2130970178 };
    public static final int A4[] = {
        16843958, 16844159, 2130969369 };
    /**
     * E4 and A4 have the same last two values and differ only at position 0.
     */
    public static final int E4[] = {
        16842804, 16844159, 2130969369 };
    public static final int I4[] = {
        2130968706, 2130968856, 2130969283 };
    public static final int J4[] = {
        2130969389, 2130969391, 2130969561, 2130969986, 2130970142 };
    public static final int P4[] = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    public static final int Q4[] = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968668, 2130968950,
        2130969224, 2130969225, 2130969569, 2130969922, 2130970166 };
    /**
     * R4's values from 16843052 to 16843057 are consecutive, at positions 1 to 6.
     */
    public static final int R4[] = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969818, 2130969979 };
    /**
     * S4 holds six consecutive values, so position p holds 2130969488 + p.
     */
    public static final int S4[] = {
        2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493 };
    public static final int T4[] = {
        2130968671, 2130968674, 2130969042, 2130969548, 2130969550, 2130969598, 2130969830, 2130969831,
        2130969832, 2130970189 };
    public static final int U4[] = {
        2130969572, 2130969575 };
    public static final int V4[] = {
        2130968678, 2130968989, 2130969293, 2130969509, 2130969549, 2130969927 };
    public static final int W4[] = {
        2130969015, 2130969294 };
    public static final int X4[] = {
        2130970037, 2130970038, 2130970039 };
    public static final int Y4[] = {
        16843093, 16843097, 16843173, 2130969409, 2130969888 };
    public static final int e5[] = {
        2130968614, 2130968706, 2130969063, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263,
        2130969264, 2130969265, 2130969277, 2130969278, 2130969279, 2130969280, 2130969288, 2130969478 };
    public static final int v5[] = {
        2130969198, 2130969261, 2130969480, 2130969582, 2130969587, 2130969589, 2130969888, 2130969896 };
    /**
     * w5 has 36 elements, so subscripts 0 to 35 are valid. Its first element, 16842931, is the
     * only element of b.
     */
    public static final int w5[] = {
        16842931, 16842964, 16842973, 16843039, 2130968754, 2130969033, 2130969034, 2130969053,
        2130969063, 2130969198, 2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260,
        2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272,
        2130969276, 2130969278, 2130969280, 2130969281, 2130969478, 2130969888, 2130969896, 2130969980,
        2130969981, 2130969982, 2130969983, 2130970167 };
    public static final int x5[] = {
        2130968853, 2130970036 };
    public static final int y5[] = {
        2130968686, 2130969039, 2130969040, 2130969041, 2130969368, 2130969461, 2130969469, 2130969554,
        2130969565, 2130969577, 2130969855, 2130969950, 2130969951, 2130969952, 2130969953, 2130969954,
        2130970168, 2130970169, 2130970170 };
    public static final int z5[] = {
        16843126, 16843465, 2130969578 };
    public static final int A5[] = {
        2130969965 };
    public static final int B5[] = {
        16842972, 16843551, 2130969335, 2130969549, 2130970211 };
    public static final int C5[] = {
        2130969441 };
    public static final int E5[] = {
        2130969485, 2130970202 };
    public static final int F5[] = {
        2130969581, 2130969588 };
    public static final int G5[] = {
        16842948, 16842987, 16842993, 2130969126, 2130969127, 2130969128, 2130969139, 2130969140,
        2130969295, 2130969853, 2130969945, 2130969956 };
    public static final int I5[] = {
        2130969247 };
    public static final int J5[] = {
        2130968737 };
    public static final int L5[] = {
        16842804, 16843087, 16843088, 2130968706, 2130969016, 2130969018, 2130969063, 2130969189,
        2130969206, 2130969561, 2130969977, 2130969978, 2130970140 };
    public static final int M5[] = {
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968672, 2130968673,
        2130968688, 2130968695, 2130968706, 2130968858, 2130968940, 2130969017, 2130969194, 2130969198,
        2130969206, 2130969226, 2130969292, 2130969833, 2130969834, 2130969878, 2130969879, 2130969880,
        2130969984, 2130969993, 2130970200, 2130970212 };
    /**
     * N5 has ten elements. It counts up from 2130968970 to 2130968974 and then goes to 2130968976.
     * The value in between, 2130968975, appears in k3.
     */
    public static final int N5[] = {
        2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968976, 2130968977, 2130968978,
        2130968979, 2130968980 };
    public static final int Y5[] = {
        2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130969888,
        2130969896, 2130969977, 2130969978 };
    public static final int Z5[] = {
        16843039, 16843040, 16843840, 2130968706, 2130968732, 2130968968, 2130969888, 2130969896 };
    public static final int f6[] = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969196, 2130969197, 2130969286, 2130969287,
        2130969486, 2130970109, 2130970110, 2130970111, 2130970116, 2130970117, 2130970118, 2130970122,
        2130970123, 2130970124, 2130970125, 2130970126, 2130970130, 2130970131, 2130970132, 2130970172,
        2130970173, 2130970174, 2130970179, 2130970180, 2130970181 };
    public static final int g6[] = {
        2130969942, 2130969943, 2130969944 };
    public static final int h6[] = {
        16843039, 2130968612, 2130968675, 2130968703, 2130968706, 2130968707, 2130969063, 2130969462,
        2130969888, 2130969896 };
    public static final int s6[] = {
        16842930, 16843126, 16843131, 16843362, 2130969812 };
    /**
     * The second value, 2130968948, is also the first element of u8.
     */
    public static final int t6[] = {
        16842960, 2130968948 };
    public static final int u6[] = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int v6[] = {
        16843161 };
    public static final int w6[] = {
        2130969019 };
    public static final int x6[] = {
        16843044, 16843045, 16843074, 2130969928, 2130969949, 2130969996, 2130969997, 2130969999,
        2130970119, 2130970120, 2130970121, 2130970171, 2130970183, 2130970184 };
    public static final int y6[] = {
        2130970201 };
    public static final int z6[] = {
        16842754, 16842994, 16843087 };
    public static final int A6[] = {
        2130970000, 2130970002, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008, 2130970009,
        2130970010, 2130970011, 2130970012, 2130970013, 2130970016, 2130970017, 2130970018, 2130970019,
        2130970020, 2130970021, 2130970022, 2130970023, 2130970024, 2130970025, 2130970029, 2130970030,
        2130970032, 2130970034, 2130970035 };
    public static final int B6[] = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969177, 2130969186, 2130970040, 2130970096 };
    public static final int P6[] = {
        2130970091 };
    /**
     * R6 has 74 elements, so its valid subscripts are 0 to 73. Its length is exactly enough for
     * the largest constant here, l8 = 73; a value of 74 would throw ArrayIndexOutOfBoundsException
     * with this array.
     */
    public static final int R6[] = {
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968759, 2130968760,
        2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768,
        2130968769, 2130968981, 2130968982, 2130968983, 2130968984, 2130968985, 2130968986, 2130968990,
        2130968991, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077,
        2130969078, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969090,
        2130969091, 2130969094, 2130969200, 2130969201, 2130969202, 2130969203, 2130969209, 2130969210,
        2130969211, 2130969212, 2130969593, 2130969594, 2130969595, 2130969596, 2130969597, 2130969804,
        2130969805, 2130969806, 2130969814, 2130969815, 2130969816, 2130969888, 2130969896, 2130969958,
        2130969959, 2130969960, 2130969961, 2130969962, 2130969963, 2130969964, 2130969990, 2130969991,
        2130969992 };
    public static final int m8[] = {
        16842804, 2130969079, 2130969080 };
    public static final int q8[] = {
        16842927, 16843072, 2130968777, 2130968866, 2130968867, 2130968951, 2130968952, 2130968953,
        2130968954, 2130968955, 2130968956, 2130969388, 2130969390, 2130969463, 2130969478, 2130969559,
        2130969560, 2130969812, 2130969985, 2130969987, 2130969988, 2130970141, 2130970146, 2130970147,
        2130970148, 2130970149, 2130970150, 2130970151, 2130970153, 2130970154 };
    public static final int r8[] = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968706, 2130969925 };
    /**
     * s8 has 12 elements. Its first nine values, 16843552 to 16843560, are consecutive.
     */
    public static final int s8[] = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840, 2130970187 };
    public static final int t8[] = {
        16842960, 2130968694, 2130968944, 2130968945, 2130969058, 2130969294, 2130969546, 2130969598,
        2130969957, 2130970188, 2130970190 };
    public static final int u8[] = {
        2130968948, 2130969846, 2130969847, 2130969848, 2130969849 };
    public static final int v8[] = {
        16842752, 16842970, 2130969583, 2130969586, 2130970107 };
    /**
     * w8's three values also appear in k3, at positions 0, 6 and 7 there.
     */
    public static final int w8[] = {
        16842964, 2130968706, 2130968707 };
    /**
     * x8 has one element, 16842948, which also starts U1 and Q2 and is the first element of T1 and
     * W1.
     */
    public static final int x8[] = {
        16842948 };
    /**
     * y8 has three elements, so 0, 1 and 2 are its only valid subscripts.
     */
    public static final int y8[] = {
        16842960, 16842994, 16842995 };

}
