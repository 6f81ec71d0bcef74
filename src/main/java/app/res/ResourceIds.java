/*
 * Holds two kinds of public static data and no behaviour: int constants whose values lie between
 * 0x0 and 0x49, and int arrays of large positive numbers, some written in hex and the rest in
 * decimal. Nothing here reads, computes or changes any member, so there is no call order and no
 * instance state, and callers reach every member through the class name. Many constants share a
 * value, so a value alone does not identify a constant. Array lengths run from 0 to 127, so a
 * small value used as a zero-based position fits only the arrays long enough to hold it.
 */
package app.res;

/**
 * Declared abstract, so new ResourceIds() does not compile. The class declares no constructor, so
 * it still gets a default one; a subclass can therefore exist, and it would expose these same
 * static members under its own name. No member here depends on an instance.
 */
public abstract class ResourceIds {
   /**
    * Each int constant here is a constant variable. The compiler copies its value into every class
    * that reads it, so editing a number here takes effect in those classes only after they are
    * recompiled as well. Reading such a constant also does not start initialization of this class.
    */
   public static final int VALUE_A0 = 0x3;
   /**
    * VALUE_A1 and VALUE_A8 both hold 0x19, which is 25. Equal values are common in this list. If
    * two of them are used as case labels in one switch, the compiler rejects the duplicate label,
    * and if they are used as map keys they collapse into one entry.
    */
   public static final int VALUE_A1 = 0x19;
   public static final int VALUE_A2 = 0x1;
   /**
    * A hex literal and a decimal literal give the same int: 0x9 is 9. Each constant here is
    * written in hex, and nothing in the language ties that notation to meaning, so rewriting a
    * value in decimal changes nothing at run time.
    */
   public static final int VALUE_A4 = 0x9;
   /**
    * Value order does not follow name order. VALUE_A6 is 0xc (12), but the next name, VALUE_A7, is
    * 0x2. Code that assumes neighbouring names hold neighbouring values would read the wrong
    * number.
    */
   public static final int VALUE_A6 = 0xc;
   public static final int VALUE_A7 = 0x2;
   public static final int VALUE_A8 = 0x19;
   public static final int VALUE_A9 = 0x21;
   public static final int VALUE_B0 = 0x4;
   public static final int VALUE_B1 = 0x1a;
   public static final int VALUE_B4 = 0xa;
   public static final int VALUE_B6 = 0xd;
   public static final int VALUE_B7 = 0x3;
   public static final int VALUE_B8 = 0x1a;
   public static final int VALUE_B9 = 0x22;
   public static final int VALUE_C0 = 0x5;
   public static final int VALUE_C1 = 0x1b;
   /**
    * VALUE_C5 is 0x0, as are many others, such as VALUE_D4, VALUE_G and VALUE_oa. An int field or
    * array slot that was never assigned also reads 0, so a zero seen at run time cannot show which
    * of these constants, if any, produced it.
    */
   public static final int VALUE_C5 = 0x0;
   public static final int VALUE_C6 = 0xe;
   public static final int VALUE_C7 = 0x4;
   public static final int VALUE_C9 = 0x23;
   public static final int VALUE_D0 = 0x6;
   public static final int VALUE_D1 = 0x1c;
   public static final int VALUE_D4 = 0x0;
   /**
    * Each constant in this class is at most 0x49 (73) and at least 0. A cast to byte, short or
    * char therefore keeps its value unchanged, and no sign change can occur when it is narrowed.
    */
   public static final int VALUE_D5 = 0x1;
   public static final int VALUE_D6 = 0xf;
   public static final int VALUE_D7 = 0x5;
   public static final int VALUE_D8 = 0x0;
   public static final int VALUE_D9 = 0x24;
   public static final int VALUE_E0 = 0x7;
   public static final int VALUE_E1 = 0x1d;
   public static final int VALUE_E3 = 0x0;
   public static final int VALUE_E4 = 0x1;
   public static final int VALUE_E5 = 0x2;
   public static final int VALUE_E6 = 0x10;
   public static final int VALUE_E7 = 0x6;
   public static final int VALUE_E8 = 0x1;
   public static final int VALUE_E9 = 0x25;
   public static final int VALUE_F0 = 0x8;
   public static final int VALUE_F1 = 0x1e;
   public static final int VALUE_F3 = 0x1;
   public static final int VALUE_F4 = 0x2;
   public static final int VALUE_F5 = 0x3;
   public static final int VALUE_F6 = 0x11;
   public static final int VALUE_F8 = 0x2;
   public static final int VALUE_F9 = 0x26;
   /**
    * VALUE_G through VALUE_Z count up by one, from 0x0 to 0x13 (0 to 19); for example, VALUE_P is
    * 0x9 and VALUE_Q is 0xa. No value is derived from another, so inserting a value into the run
    * means editing every later one by hand.
    */
   public static final int VALUE_G = 0x0;
   public static final int VALUE_G0 = 0x9;
   public static final int VALUE_G1 = 0x1f;
   public static final int VALUE_G3 = 0x2;
   public static final int VALUE_G4 = 0x3;
   public static final int VALUE_G5 = 0x4;
   public static final int VALUE_G6 = 0x12;
   public static final int VALUE_G8 = 0x3;
   public static final int VALUE_G9 = 0x27;
   public static final int VALUE_H = 0x1;
   public static final int VALUE_H0 = 0xa;
   public static final int VALUE_H1 = 0x20;
   public static final int VALUE_H4 = 0x4;
   public static final int VALUE_H6 = 0x13;
   public static final int VALUE_H8 = 0x4;
   public static final int VALUE_H9 = 0x28;
   public static final int VALUE_I = 0x2;
   public static final int VALUE_I0 = 0xb;
   public static final int VALUE_I1 = 0x21;
   public static final int VALUE_I4 = 0x5;
   public static final int VALUE_I6 = 0x14;
   public static final int VALUE_I7 = 0x0;
   public static final int VALUE_I8 = 0x5;
   public static final int VALUE_I9 = 0x29;
   public static final int VALUE_J = 0x3;
   public static final int VALUE_J0 = 0xc;
   public static final int VALUE_J1 = 0x22;
   public static final int VALUE_J4 = 0x6;
   public static final int VALUE_J6 = 0x15;
   public static final int VALUE_J7 = 0x1;
   public static final int VALUE_J8 = 0x6;
   public static final int VALUE_J9 = 0x2a;
   public static final int VALUE_K = 0x4;
   public static final int VALUE_K0 = 0xd;
   public static final int VALUE_K1 = 0x23;
   public static final int VALUE_K4 = 0x7;
   public static final int VALUE_K6 = 0x16;
   public static final int VALUE_K7 = 0x2;
   public static final int VALUE_K8 = 0x7;
   public static final int VALUE_K9 = 0x2b;
   public static final int VALUE_L = 0x5;
   public static final int VALUE_L0 = 0xe;
   public static final int VALUE_L1 = 0x24;
   public static final int VALUE_L3 = 0x0;
   public static final int VALUE_L4 = 0x8;
   public static final int VALUE_L6 = 0x17;
   public static final int VALUE_L7 = 0x3;
   public static final int VALUE_L8 = 0x8;
   public static final int VALUE_L9 = 0x2c;
   public static final int VALUE_M = 0x6;
   public static final int VALUE_M0 = 0xf;
   public static final int VALUE_M1 = 0x25;
   public static final int VALUE_M3 = 0x1;
   public static final int VALUE_M4 = 0x9;
   public static final int VALUE_M6 = 0x18;
   public static final int VALUE_M7 = 0x4;
   public static final int VALUE_M8 = 0x9;
   public static final int VALUE_M9 = 0x2d;
   public static final int VALUE_N = 0x7;
   public static final int VALUE_N0 = 0x10;
   public static final int VALUE_N1 = 0x27;
   public static final int VALUE_N3 = 0x2;
   public static final int VALUE_N6 = 0x19;
   public static final int VALUE_N7 = 0x5;
   public static final int VALUE_N8 = 0xa;
   public static final int VALUE_N9 = 0x2e;
   public static final int VALUE_O = 0x8;
   public static final int VALUE_O0 = 0x11;
   public static final int VALUE_O1 = 0x28;
   public static final int VALUE_O2 = 0x0;
   public static final int VALUE_O3 = 0x3;
   public static final int VALUE_O4 = 0x0;
   public static final int VALUE_O6 = 0x1a;
   public static final int VALUE_O7 = 0x6;
   public static final int VALUE_O8 = 0xc;
   public static final int VALUE_O9 = 0x2f;
   public static final int VALUE_P = 0x9;
   public static final int VALUE_P0 = 0x12;
   public static final int VALUE_P1 = 0x29;
   public static final int VALUE_P2 = 0x1;
   public static final int VALUE_P3 = 0x4;
   public static final int VALUE_P4 = 0x1;
   public static final int VALUE_P6 = 0x1b;
   public static final int VALUE_P7 = 0x7;
   public static final int VALUE_P8 = 0xe;
   public static final int VALUE_P9 = 0x30;
   public static final int VALUE_Q = 0xa;
   public static final int VALUE_Q0 = 0x13;
   public static final int VALUE_Q3 = 0x5;
   public static final int VALUE_Q4 = 0x2;
   /**
    * VALUE_Q6 is 0x1c, but the next name, VALUE_R6, is 0x1f. Even where names step by one letter,
    * the values can jump; here 0x1d and 0x1e fall between them.
    */
   public static final int VALUE_Q6 = 0x1c;
   public static final int VALUE_Q7 = 0x8;
   public static final int VALUE_Q9 = 0x31;
   public static final int VALUE_R = 0xb;
   public static final int VALUE_R0 = 0x14;
   public static final int VALUE_R2 = 0x0;
   public static final int VALUE_R3 = 0x6;
   public static final int VALUE_R4 = 0x3;
   public static final int VALUE_R5 = 0x0;
   public static final int VALUE_R6 = 0x1f;
   public static final int VALUE_R7 = 0x9;
   public static final int VALUE_R8 = 0x0;
   public static final int VALUE_R9 = 0x32;
   public static final int VALUE_S = 0xc;
   public static final int VALUE_S0 = 0x15;
   public static final int VALUE_S2 = 0x1;
   public static final int VALUE_S4 = 0x4;
   public static final int VALUE_S5 = 0x1;
   public static final int VALUE_S6 = 0x20;
   public static final int VALUE_S9 = 0x33;
   public static final int VALUE_T = 0xd;
   /**
    * VALUE_T0 and VALUE_d0 both hold 0x17 (23). Names that differ only in letter case are distinct
    * Java identifiers, so both fields exist side by side, and a slip in case silently picks the
    * other field.
    */
   public static final int VALUE_T0 = 0x17;
   public static final int VALUE_T1 = 0x0;
   public static final int VALUE_T2 = 0x2;
   public static final int VALUE_T3 = 0x0;
   public static final int VALUE_T4 = 0x5;
   public static final int VALUE_T5 = 0x2;
   public static final int VALUE_T6 = 0x21;
   public static final int VALUE_T8 = 0x0;
   public static final int VALUE_T9 = 0x34;
   public static final int VALUE_U = 0xe;
   public static final int VALUE_U1 = 0x1;
   public static final int VALUE_U2 = 0x3;
   public static final int VALUE_U3 = 0x1;
   public static final int VALUE_U4 = 0x6;
   public static final int VALUE_U5 = 0x3;
   public static final int VALUE_U6 = 0x22;
   public static final int VALUE_U8 = 0x1;
   public static final int VALUE_U9 = 0x35;
   public static final int VALUE_V = 0xf;
   public static final int VALUE_V2 = 0x4;
   public static final int VALUE_V3 = 0x2;
   public static final int VALUE_V4 = 0x7;
   public static final int VALUE_V5 = 0x4;
   public static final int VALUE_V6 = 0x23;
   public static final int VALUE_V8 = 0x2;
   public static final int VALUE_V9 = 0x36;
   public static final int VALUE_W = 0x10;
   public static final int VALUE_W1 = 0x0;
   public static final int VALUE_W2 = 0x5;
   public static final int VALUE_W3 = 0x3;
   public static final int VALUE_W4 = 0xb;
   public static final int VALUE_W8 = 0x3;
   public static final int VALUE_W9 = 0x37;
   public static final int VALUE_X = 0x11;
   public static final int VALUE_X0 = 0x3;
   public static final int VALUE_X1 = 0x1;
   public static final int VALUE_X2 = 0x6;
   public static final int VALUE_X3 = 0x4;
   public static final int VALUE_X4 = 0xc;
   public static final int VALUE_X5 = 0x0;
   public static final int VALUE_X8 = 0x4;
   public static final int VALUE_X9 = 0x38;
   public static final int VALUE_Y = 0x12;
   public static final int VALUE_Y1 = 0x2;
   public static final int VALUE_Y2 = 0x7;
   public static final int VALUE_Y3 = 0x5;
   public static final int VALUE_Y5 = 0x1;
   public static final int VALUE_Y8 = 0x5;
   public static final int VALUE_Y9 = 0x39;
   public static final int VALUE_Z = 0x13;
   public static final int VALUE_Z0 = 0x0;
   public static final int VALUE_Z2 = 0x8;
   public static final int VALUE_Z3 = 0x6;
   public static final int VALUE_Z4 = 0x0;
   public static final int VALUE_Z5 = 0x2;
   public static final int VALUE_Z8 = 0x6;
   /**
    * From VALUE_a9 (0x7) through VALUE_z9 (0x20), and on from VALUE_A9 (0x21) to VALUE_Z9, each
    * step adds one. VALUE_A9 is 33, so VALUE_Z9 is 33 + 25 = 58, which is 0x3a.
    */
   public static final int VALUE_Z9 = 0x3a;
   public static final int VALUE_a0 = 0x14;
   public static final int VALUE_a2 = 0x0;
   public static final int VALUE_a3 = 0x9;
   public static final int VALUE_a4 = 0x7;
   public static final int VALUE_a5 = 0x1;
   public static final int VALUE_a6 = 0x3;
   public static final int VALUE_a9 = 0x7;
   /**
    * VALUE_aa carries that run on to 0x3b (59), followed by VALUE_ba at 60 and VALUE_ca at 61.
    */
   public static final int VALUE_aa = 0x3b;
   public static final int VALUE_b0 = 0x15;
   public static final int VALUE_b2 = 0x1;
   public static final int VALUE_b3 = 0xa;
   public static final int VALUE_b4 = 0x8;
   public static final int VALUE_b5 = 0x2;
   public static final int VALUE_b6 = 0x4;
   public static final int VALUE_b8 = 0x0;
   public static final int VALUE_b9 = 0x8;
   public static final int VALUE_ba = 0x3c;
   public static final int VALUE_c0 = 0x16;
   public static final int VALUE_c1 = 0x0;
   public static final int VALUE_c2 = 0x2;
   public static final int VALUE_c3 = 0xb;
   public static final int VALUE_c4 = 0x9;
   public static final int VALUE_c5 = 0x3;
   public static final int VALUE_c6 = 0x5;
   public static final int VALUE_c7 = 0x0;
   public static final int VALUE_c8 = 0x1;
   public static final int VALUE_c9 = 0x9;
   public static final int VALUE_ca = 0x3d;
   public static final int VALUE_d0 = 0x17;
   public static final int VALUE_d1 = 0x1;
   public static final int VALUE_d2 = 0x3;
   public static final int VALUE_d3 = 0xc;
   public static final int VALUE_d4 = 0xa;
   public static final int VALUE_d5 = 0x4;
   public static final int VALUE_d6 = 0x6;
   public static final int VALUE_d8 = 0x2;
   public static final int VALUE_d9 = 0xa;
   /**
    * VALUE_da is 0x40 (64), which is three above VALUE_ca's 61 rather than one. From here,
    * VALUE_ea through VALUE_ma again climb by one, reaching 0x49.
    */
   public static final int VALUE_da = 0x40;
   public static final int VALUE_e0 = 0x18;
   public static final int VALUE_e1 = 0x3;
   public static final int VALUE_e2 = 0x4;
   public static final int VALUE_e3 = 0xf;
   public static final int VALUE_e4 = 0xb;
   public static final int VALUE_e5 = 0x6;
   public static final int VALUE_e6 = 0x7;
   public static final int VALUE_e8 = 0x3;
   public static final int VALUE_e9 = 0xb;
   public static final int VALUE_ea = 0x41;
   public static final int VALUE_f0 = 0x19;
   public static final int VALUE_f1 = 0x4;
   public static final int VALUE_f2 = 0x5;
   public static final int VALUE_f3 = 0x10;
   public static final int VALUE_f4 = 0xc;
   public static final int VALUE_f5 = 0x7;
   public static final int VALUE_f6 = 0x8;
   public static final int VALUE_f8 = 0x4;
   public static final int VALUE_f9 = 0xc;
   public static final int VALUE_fa = 0x42;
   public static final int VALUE_g0 = 0x1a;
   public static final int VALUE_g1 = 0x5;
   public static final int VALUE_g2 = 0x6;
   public static final int VALUE_g4 = 0xd;
   public static final int VALUE_g5 = 0x8;
   public static final int VALUE_g6 = 0x9;
   public static final int VALUE_g7 = 0x0;
   public static final int VALUE_g8 = 0x5;
   public static final int VALUE_g9 = 0xd;
   public static final int VALUE_ga = 0x43;
   public static final int VALUE_h1 = 0x6;
   public static final int VALUE_h2 = 0x7;
   public static final int VALUE_h3 = 0x0;
   public static final int VALUE_h4 = 0xe;
   public static final int VALUE_h5 = 0x9;
   public static final int VALUE_h6 = 0xa;
   public static final int VALUE_h8 = 0x6;
   public static final int VALUE_h9 = 0xe;
   public static final int VALUE_ha = 0x44;
   public static final int VALUE_i0 = 0x1;
   public static final int VALUE_i1 = 0x7;
   public static final int VALUE_i2 = 0x8;
   public static final int VALUE_i4 = 0xf;
   public static final int VALUE_i5 = 0xa;
   public static final int VALUE_i6 = 0xb;
   public static final int VALUE_i7 = 0x0;
   public static final int VALUE_i8 = 0x7;
   public static final int VALUE_i9 = 0xf;
   public static final int VALUE_ia = 0x45;
   public static final int VALUE_j0 = 0x2;
   public static final int VALUE_j1 = 0x8;
   public static final int VALUE_j2 = 0x9;
   public static final int VALUE_j4 = 0x10;
   public static final int VALUE_j6 = 0xc;
   public static final int VALUE_j8 = 0x8;
   public static final int VALUE_j9 = 0x10;
   public static final int VALUE_ja = 0x46;
   public static final int VALUE_k0 = 0x3;
   public static final int VALUE_k1 = 0x9;
   public static final int VALUE_k2 = 0xa;
   public static final int VALUE_k4 = 0x13;
   public static final int VALUE_k6 = 0xd;
   public static final int VALUE_k7 = 0x0;
   public static final int VALUE_k8 = 0x9;
   public static final int VALUE_k9 = 0x11;
   public static final int VALUE_ka = 0x47;
   /**
    * VALUE_l through VALUE_t run from 0x0 to 0x8 in steps of one. VALUE_w, VALUE_x and VALUE_y
    * then start again at 0, 1 and 2.
    */
   public static final int VALUE_l = 0x0;
   public static final int VALUE_l0 = 0x4;
   public static final int VALUE_l1 = 0xa;
   public static final int VALUE_l2 = 0xb;
   public static final int VALUE_l4 = 0x14;
   public static final int VALUE_l6 = 0xe;
   public static final int VALUE_l8 = 0xa;
   public static final int VALUE_l9 = 0x12;
   public static final int VALUE_la = 0x48;
   public static final int VALUE_m = 0x1;
   public static final int VALUE_m0 = 0x5;
   public static final int VALUE_m1 = 0xb;
   public static final int VALUE_m2 = 0xc;
   public static final int VALUE_m3 = 0x0;
   public static final int VALUE_m4 = 0x15;
   public static final int VALUE_m5 = 0x0;
   public static final int VALUE_m6 = 0xf;
   public static final int VALUE_m8 = 0xb;
   public static final int VALUE_m9 = 0x13;
   /**
    * VALUE_ma is the largest constant here, 0x49 (73). Read as a zero-based position, it fits only
    * arrays with at least 74 entries: ATTRS_E (127), ATTRS_D2 (124), ATTRS_G2 (123), ATTRS_E2
    * (115), ATTRS_A3 (76) and ATTRS_S8 (74, where 73 is exactly the last position). Any shorter
    * array throws ArrayIndexOutOfBoundsException.
    */
   public static final int VALUE_ma = 0x49;
   public static final int VALUE_n = 0x2;
   public static final int VALUE_n0 = 0x6;
   public static final int VALUE_n1 = 0xc;
   public static final int VALUE_n2 = 0xd;
   public static final int VALUE_n3 = 0x1;
   public static final int VALUE_n5 = 0x1;
   public static final int VALUE_n8 = 0xc;
   public static final int VALUE_n9 = 0x14;
   public static final int VALUE_o = 0x3;
   public static final int VALUE_o0 = 0x7;
   public static final int VALUE_o1 = 0xd;
   public static final int VALUE_o2 = 0xe;
   public static final int VALUE_o3 = 0x2;
   public static final int VALUE_o4 = 0x0;
   public static final int VALUE_o7 = 0x0;
   public static final int VALUE_o8 = 0xd;
   public static final int VALUE_o9 = 0x15;
   /**
    * VALUE_oa, VALUE_pa and VALUE_qa start again at 0, 1 and 2, so they equal VALUE_l, VALUE_m and
    * VALUE_n, and many others.
    */
   public static final int VALUE_oa = 0x0;
   public static final int VALUE_p = 0x4;
   public static final int VALUE_p0 = 0x8;
   public static final int VALUE_p1 = 0xe;
   public static final int VALUE_p2 = 0xf;
   public static final int VALUE_p4 = 0x1;
   public static final int VALUE_p5 = 0x0;
   public static final int VALUE_p6 = 0x1;
   public static final int VALUE_p7 = 0x1;
   public static final int VALUE_p8 = 0xe;
   public static final int VALUE_p9 = 0x16;
   public static final int VALUE_pa = 0x1;
   public static final int VALUE_q = 0x5;
   public static final int VALUE_q0 = 0x9;
   public static final int VALUE_q1 = 0xf;
   public static final int VALUE_q2 = 0x10;
   public static final int VALUE_q4 = 0x2;
   public static final int VALUE_q5 = 0x1;
   public static final int VALUE_q6 = 0x2;
   public static final int VALUE_q7 = 0x2;
   public static final int VALUE_q8 = 0xf;
   public static final int VALUE_q9 = 0x17;
   public static final int VALUE_qa = 0x2;
   public static final int VALUE_r = 0x6;
   public static final int VALUE_r1 = 0x10;
   public static final int VALUE_r2 = 0x11;
   public static final int VALUE_r4 = 0x3;
   public static final int VALUE_r6 = 0x3;
   public static final int VALUE_r7 = 0x3;
   public static final int VALUE_r8 = 0x10;
   public static final int VALUE_r9 = 0x18;
   public static final int VALUE_s = 0x7;
   public static final int VALUE_s1 = 0x11;
   public static final int VALUE_s2 = 0x12;
   public static final int VALUE_s6 = 0x4;
   public static final int VALUE_s7 = 0x4;
   public static final int VALUE_s8 = 0x11;
   public static final int VALUE_s9 = 0x19;
   public static final int VALUE_t = 0x8;
   public static final int VALUE_t0 = 0x0;
   public static final int VALUE_t1 = 0x12;
   public static final int VALUE_t2 = 0x13;
   public static final int VALUE_t4 = 0x1;
   public static final int VALUE_t5 = 0x0;
   public static final int VALUE_t6 = 0x5;
   public static final int VALUE_t7 = 0x5;
   public static final int VALUE_t8 = 0x12;
   public static final int VALUE_t9 = 0x1a;
   public static final int VALUE_u0 = 0x1;
   public static final int VALUE_u1 = 0x13;
   public static final int VALUE_u2 = 0x14;
   public static final int VALUE_u4 = 0x2;
   public static final int VALUE_u5 = 0x1;
   public static final int VALUE_u6 = 0x6;
   public static final int VALUE_u7 = 0x6;
   public static final int VALUE_u8 = 0x13;
   public static final int VALUE_u9 = 0x1b;
   public static final int VALUE_v0 = 0x2;
   public static final int VALUE_v1 = 0x14;
   public static final int VALUE_v2 = 0x15;
   public static final int VALUE_v4 = 0x3;
   public static final int VALUE_v5 = 0x2;
   public static final int VALUE_v6 = 0x7;
   public static final int VALUE_v7 = 0x7;
   public static final int VALUE_v8 = 0x14;
   public static final int VALUE_v9 = 0x1c;
   public static final int VALUE_w = 0x0;
   public static final int VALUE_w1 = 0x15;
   public static final int VALUE_w2 = 0x16;
   public static final int VALUE_w4 = 0x4;
   public static final int VALUE_w6 = 0x8;
   public static final int VALUE_w7 = 0x8;
   public static final int VALUE_w8 = 0x15;
   public static final int VALUE_w9 = 0x1d;
   public static final int VALUE_x = 0x1;
   public static final int VALUE_x0 = 0x0;
   public static final int VALUE_x1 = 0x16;
   public static final int VALUE_x2 = 0x17;
   public static final int VALUE_x4 = 0x5;
   public static final int VALUE_x5 = 0x0;
   public static final int VALUE_x6 = 0x9;
   public static final int VALUE_x7 = 0x9;
   public static final int VALUE_x8 = 0x16;
   public static final int VALUE_x9 = 0x1e;
   public static final int VALUE_y = 0x2;
   public static final int VALUE_y0 = 0x1;
   public static final int VALUE_y1 = 0x17;
   public static final int VALUE_y4 = 0x7;
   public static final int VALUE_y5 = 0x1;
   public static final int VALUE_y6 = 0xa;
   public static final int VALUE_y8 = 0x17;
   public static final int VALUE_y9 = 0x1f;
   public static final int VALUE_z0 = 0x2;
   public static final int VALUE_z1 = 0x18;
   public static final int VALUE_z2 = 0x0;
   public static final int VALUE_z4 = 0x8;
   public static final int VALUE_z5 = 0x2;
   public static final int VALUE_z6 = 0xb;
   public static final int VALUE_z8 = 0x18;
   public static final int VALUE_z9 = 0x20;
   /**
    * Each array field is final only as a reference: the field always points at the same array, but
    * any code can overwrite its elements, and every reader sees that write because they all share
    * the one object. The arrays are built when the class is initialized, and the first read of any
    * array field triggers that. ATTRS_a holds 29 entries in ascending order, so its last position
    * is 28.
    */
   public static final int[] ATTRS_a = {
   2130968663,
   2130968670,
   2130968671,
   2130968939,
   2130968940,
   2130968941,
   2130968942,
   2130968943,
   2130968944,
   2130969032,
   2130969053,
   2130969054,
   2130969087,
   2130969236,
   2130969245,
   2130969251,
   2130969252,
   2130969256,
   2130969275,
   2130969303,
   2130969435,
   2130969601,
   2130969654,
   2130969661,
   2130969662,
   2130969822,
   2130969826,
   2130969962,
   2130969976   };
   /**
    * ATTRS_b has a single entry, so only position 0 is valid. Its value also opens ATTRS_I2,
    * ATTRS_C3 and ATTRS_o6, where it likewise sits at position 0.
    */
   public static final int[] ATTRS_b = {
   0x010100b3   };
   /**
    * ATTRS_c is another one-entry array. Its value reappears at position 0 of ATTRS_W0 and at
    * position 11 of ATTRS_D2, so a value's position depends on which array it is read from.
    */
   public static final int[] ATTRS_c = {
   0x0101013f   };
   /**
    * ATTRS_d is empty, so its length is 0: a loop over it runs zero times, and any index throws.
    * It is a separate object from the empty ATTRS_z, so ATTRS_d == ATTRS_z is false, although
    * Arrays.equals reports them equal.
    */
   public static final int[] ATTRS_d = {
   };
   /**
    * ATTRS_e holds six entries, and five of them also occur in ATTRS_a. The last value,
    * 2130969976, is at position 5 here and at position 28 in ATTRS_a.
    */
   public static final int[] ATTRS_e = {
   2130968663,
   2130968670,
   2130968851,
   2130969236,
   2130969826,
   2130969976   };
   public static final int[] ATTRS_f = {
   2130969115,
   2130969284   };
   /**
    * ATTRS_g starts with one hex entry, followed by seven decimal ones. The hex entry is
    * numerically far smaller, so the ascending order holds across the change in notation.
    */
   public static final int[] ATTRS_g = {
   0x010100f2,
   2130968738,
   2130968741,
   2130969424,
   2130969425,
   2130969597,
   2130969752,
   2130969773   };
   /**
    * ATTRS_h has exactly the same six entries, in the same order, as ATTRS_U7. They are two
    * objects, so == is false, Arrays.equals is true, and a write to one never shows in the other.
    */
   public static final int[] ATTRS_h = {
   0x0101011c,
   0x01010194,
   0x01010195,
   0x01010196,
   0x0101030c,
   0x0101030d   };
   /**
    * The value 0x01010199 is at position 1 here, but at position 0 in both ATTRS_j and ATTRS_V7,
    * so the same value cannot be found at one shared position.
    */
   public static final int[] ATTRS_i = {
   0x010100d0,
   0x01010199   };
   public static final int[] ATTRS_j = {
   0x01010199,
   0x01010449,
   0x0101044a,
   0x0101044b   };
   /**
    * ATTRS_k holds nine entries: three hex, then six decimal. Its fourth entry, 2130969087 at
    * position 3, is one of the most repeated values in these arrays; see ATTRS_L2.
    */
   public static final int[] ATTRS_k = {
   0x010100d4,
   0x0101048f,
   0x01010540,
   2130969087,
   2130969116,
   2130969413,
   2130969414,
   2130969415,
   2130969812   };
   public static final int[] ATTRS_u = {
   2130969803,
   2130969804,
   2130969808,
   2130969809   };
   public static final int[] ATTRS_v = {
   2130969409,
   2130969410,
   2130969411   };
   /**
    * ATTRS_z is empty, like ATTRS_d. Reading ATTRS_z[0] throws ArrayIndexOutOfBoundsException, and
    * ATTRS_z.length is 0.
    */
   public static final int[] ATTRS_z = {
   };
   public static final int[] ATTRS_A = {
   0x01010119,
   2130969791,
   2130969959,
   2130969960   };
   public static final int[] ATTRS_B = {
   0x01010142,
   2130969953,
   2130969954,
   2130969955   };
   public static final int[] ATTRS_C = {
   0x01010034,
   0x0101016d,
   0x0101016e,
   0x0101016f,
   0x01010170,
   0x01010392,
   0x01010393   };
   /**
    * ATTRS_D has 22 entries and opens with 0x01010034. That same value also opens ATTRS_b1,
    * ATTRS_C, ATTRS_l7, ATTRS_m7, ATTRS_na, ATTRS_sa and ATTRS_w5.
    */
   public static final int[] ATTRS_D = {
   0x01010034,
   2130968656,
   2130968657,
   2130968658,
   2130968659,
   2130968660,
   2130969067,
   2130969068,
   2130969069,
   2130969070,
   2130969072,
   2130969073,
   2130969074,
   2130969075,
   2130969091,
   2130969148,
   2130969197,
   2130969209,
   2130969331,
   2130969417,
   2130969868,
   2130969923   };
   /**
    * ATTRS_E is the longest array here, with 127 entries: two hex values at positions 0 and 1,
    * then 125 decimal values up to position 126. Each index constant in this class fits inside it.
    */
   public static final int[] ATTRS_E = {
   0x01010057,
   0x010100ae,
   2130968578,
   2130968579,
   2130968580,
   2130968581,
   2130968582,
   2130968583,
   2130968584,
   2130968585,
   2130968586,
   2130968587,
   2130968588,
   2130968589,
   2130968590,
   2130968592,
   2130968593,
   2130968594,
   2130968595,
   2130968596,
   2130968597,
   2130968598,
   2130968599,
   2130968600,
   2130968601,
   2130968602,
   2130968603,
   2130968604,
   2130968605,
   2130968606,
   2130968607,
   2130968608,
   2130968609,
   2130968610,
   2130968615,
   2130968617,
   2130968618,
   2130968619,
   2130968620,
   2130968654,
   2130968711,
   2130968730,
   2130968731,
   2130968732,
   2130968733,
   2130968734,
   2130968743,
   2130968744,
   2130968773,
   2130968784,
   2130968865,
   2130968866,
   2130968867,
   2130968869,
   2130968870,
   2130968871,
   2130968872,
   2130968897,
   2130968899,
   2130968921,
   2130968955,
   2130969050,
   2130969051,
   2130969052,
   2130969056,
   2130969061,
   2130969080,
   2130969081,
   2130969084,
   2130969085,
   2130969086,
   2130969251,
   2130969269,
   2130969420,
   2130969421,
   2130969422,
   2130969423,
   2130969426,
   2130969427,
   2130969428,
   2130969429,
   2130969430,
   2130969431,
   2130969432,
   2130969433,
   2130969434,
   2130969629,
   2130969630,
   2130969631,
   2130969653,
   2130969655,
   2130969680,
   2130969682,
   2130969683,
   2130969684,
   2130969723,
   2130969724,
   2130969725,
   2130969726,
   2130969783,
   2130969784,
   2130969833,
   2130969891,
   2130969893,
   2130969894,
   2130969895,
   2130969897,
   2130969898,
   2130969899,
   2130969900,
   2130969911,
   2130969912,
   2130969980,
   2130969981,
   2130969983,
   2130969984,
   2130970041,
   2130970055,
   2130970056,
   2130970057,
   2130970058,
   2130970059,
   2130970060,
   2130970061,
   2130970062,
   2130970063,
   2130970064   };
   /**
    * ATTRS_F holds 27 entries, all written in decimal, so its valid positions are 0 to 26.
    */
   public static final int[] ATTRS_F = {
   2130968652,
   2130968664,
   2130968674,
   2130968675,
   2130968676,
   2130968677,
   2130968678,
   2130968680,
   2130968681,
   2130968682,
   2130968683,
   2130968684,
   2130968685,
   2130968686,
   2130968687,
   2130968688,
   2130968689,
   2130968690,
   2130969253,
   2130969254,
   2130969330,
   2130969528,
   2130969532,
   2130969607,
   2130969609,
   2130970039,
   2130970040   };
   public static final int[] ATTRS_h0 = {
   0x01010139,
   2130969241,
   2130969277,
   2130969282,
   2130969541,
   2130969744,
   2130969746,
   2130969992,
   2130969995,
   2130970002   };
   public static final int[] ATTRS_r0 = {
   2130968616,
   2130968672,
   2130969087,
   2130969134,
   2130969135,
   2130969136,
   2130969137,
   2130969138,
   2130969139,
   2130969140,
   2130969246,
   2130969537,
   2130969600,
   2130969621,
   2130969623,
   2130969624,
   2130969695   };
   public static final int[] ATTRS_s0 = {
   0x01010140,
   2130968929,
   2130969297,
   2130969731,
   2130969739   };
   /**
    * ATTRS_w0 has 24 entries. Its first five match the first five of ATTRS_z7, but later entries
    * differ: 2130969731 is at position 21 here and at position 6 in ATTRS_z7.
    */
   public static final int[] ATTRS_w0 = {
   0x0101011f,
   0x01010120,
   0x01010440,
   2130968672,
   2130968697,
   2130968698,
   2130968699,
   2130968700,
   2130968701,
   2130968703,
   2130968704,
   2130968705,
   2130968706,
   2130969217,
   2130969465,
   2130969466,
   2130969467,
   2130969621,
   2130969623,
   2130969624,
   2130969628,
   2130969731,
   2130969739,
   2130969743   };
   /**
    * ATTRS_U0 is a one-entry array, so its length is 1 and only position 0 is valid.
    */
   public static final int[] ATTRS_U0 = {
   2130968622   };
   public static final int[] ATTRS_V0 = {
   2130969679,
   2130969742   };
   /**
    * ATTRS_W0 has 13 entries. It shares 2130968945, 2130968946, 2130968948, 2130968949 and
    * 2130968951 with ATTRS_y7, which also holds 2130968947 and 2130968950. As a result, 2130968951
    * is at position 12 here but at position 6 in ATTRS_y7.
    */
   public static final int[] ATTRS_W0 = {
   0x0101013f,
   0x01010140,
   2130968747,
   2130968748,
   2130968749,
   2130968751,
   2130968752,
   2130968753,
   2130968945,
   2130968946,
   2130968948,
   2130968949,
   2130968951   };
   /**
    * ATTRS_Y0 holds 11 consecutive values, from 2130968755 to 2130968765, since 765 − 755 = 10
    * steps.
    */
   public static final int[] ATTRS_Y0 = {
   2130968755,
   2130968756,
   2130968757,
   2130968758,
   2130968759,
   2130968760,
   2130968761,
   2130968762,
   2130968763,
   2130968764,
   2130968765   };
   public static final int[] ATTRS_a1 = {
   0x01010108,
   2130968770,
   2130968771,
   2130968772   };
   /**
    * ATTRS_b1 has 42 entries: seven in hex at positions 0 to 6, then 35 in decimal at positions 7
    * to 41.
    */
   public static final int[] ATTRS_b1 = {
   0x01010034,
   0x01010095,
   0x01010098,
   0x010100ab,
   0x0101011f,
   0x0101014f,
   0x010101e5,
   2130968776,
   2130968777,
   2130968781,
   2130968782,
   2130968785,
   2130968786,
   2130968787,
   2130968789,
   2130968790,
   2130968791,
   2130968792,
   2130968793,
   2130968794,
   2130968795,
   2130968800,
   2130968801,
   2130968802,
   2130968804,
   2130968844,
   2130968845,
   2130968846,
   2130968847,
   2130968848,
   2130968849,
   2130968850,
   2130969104,
   2130969243,
   2130969257,
   2130969261,
   2130969699,
   2130969731,
   2130969739,
   2130969749,
   2130969913,
   2130969928   };
   public static final int[] ATTRS_Q1 = {
   2130968775,
   2130968796,
   2130968797,
   2130968798,
   2130969728,
   2130969774,
   2130969775   };
   public static final int[] ATTRS_R1 = {
   2130969278,
   2130969280,
   2130969281   };
   public static final int[] ATTRS_S1 = {
   2130968840,
   2130968843   };
   public static final int[] ATTRS_V1 = {
   2130968841,
   2130969506,
   2130969729   };
   /**
    * ATTRS_Z1 holds 24 entries, so its valid positions are 0 to 23, and a loop over its length
    * reads each of them once.
    */
   public static final int[] ATTRS_Z1 = {
   2130968856,
   2130968857,
   2130968858,
   2130968952,
   2130969118,
   2130969119,
   2130969120,
   2130969121,
   2130969122,
   2130969123,
   2130969124,
   2130969125,
   2130969133,
   2130969211,
   2130969531,
   2130969717,
   2130969719,
   2130969813,
   2130969962,
   2130969964,
   2130969965,
   2130969972,
   2130969975,
   2130969979   };
   public static final int[] ATTRS_y2 = {
   2130969340,
   2130969341   };
   /**
    * ATTRS_B2 opens with 0x010101a5, which also opens ATTRS_s3 and sits at position 2 of ATTRS_Q5.
    */
   public static final int[] ATTRS_B2 = {
   0x010101a5,
   0x0101031f,
   0x01010647,
   2130968623,
   2130969326   };
   public static final int[] ATTRS_C2 = {
   0x01010107,
   2130968735,
   2130968745,
   2130968746   };
   /**
    * ATTRS_D2 holds 124 entries, and they ascend: 27 hex values, then 97 decimal values ending
    * with 2130970046 at position 123. Because they ascend, Arrays.binarySearch on it gives correct
    * results.
    */
   public static final int[] ATTRS_D2 = {
   0x010100c4,
   0x010100d0,
   0x010100dc,
   0x010100f4,
   0x010100f5,
   0x010100f7,
   0x010100f8,
   0x010100f9,
   0x010100fa,
   0x0101011f,
   0x01010120,
   0x0101013f,
   0x01010140,
   0x0101031f,
   0x01010320,
   0x01010321,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103b5,
   0x010103b6,
   0x010103fa,
   0x01010440,
   2130968626,
   2130968630,
   2130968692,
   2130968693,
   2130968694,
   2130968769,
   2130968934,
   2130968935,
   2130969066,
   2130969176,
   2130969177,
   2130969178,
   2130969179,
   2130969180,
   2130969181,
   2130969182,
   2130969183,
   2130969184,
   2130969185,
   2130969186,
   2130969187,
   2130969188,
   2130969190,
   2130969191,
   2130969192,
   2130969193,
   2130969194,
   2130969230,
   2130969345,
   2130969346,
   2130969347,
   2130969348,
   2130969349,
   2130969350,
   2130969351,
   2130969352,
   2130969353,
   2130969354,
   2130969355,
   2130969356,
   2130969357,
   2130969358,
   2130969359,
   2130969360,
   2130969361,
   2130969362,
   2130969363,
   2130969364,
   2130969365,
   2130969366,
   2130969367,
   2130969368,
   2130969369,
   2130969370,
   2130969371,
   2130969372,
   2130969373,
   2130969374,
   2130969375,
   2130969376,
   2130969377,
   2130969378,
   2130969379,
   2130969380,
   2130969381,
   2130969382,
   2130969383,
   2130969384,
   2130969385,
   2130969386,
   2130969387,
   2130969388,
   2130969389,
   2130969390,
   2130969392,
   2130969393,
   2130969394,
   2130969395,
   2130969396,
   2130969397,
   2130969398,
   2130969399,
   2130969400,
   2130969404,
   2130969412,
   2130969591,
   2130969592,
   2130969637,
   2130969644,
   2130969651,
   2130969674,
   2130969675,
   2130969676,
   2130970005,
   2130970007,
   2130970009,
   2130970046   };
   /**
    * ATTRS_E2 holds 115 entries: 25 hex values at positions 0 to 24, then 90 decimal values. Most
    * of its decimal run also appears in ATTRS_D2, at different positions.
    */
   public static final int[] ATTRS_E2 = {
   0x010100c4,
   0x010100d5,
   0x010100d6,
   0x010100d7,
   0x010100d8,
   0x010100d9,
   0x010100dc,
   0x010100f4,
   0x010100f5,
   0x010100f6,
   0x010100f7,
   0x010100f8,
   0x010100f9,
   0x010100fa,
   0x0101011f,
   0x01010120,
   0x0101013f,
   0x01010140,
   0x010103b3,
   0x010103b4,
   0x010103b5,
   0x010103b6,
   0x01010440,
   0x0101053b,
   0x0101053c,
   2130968692,
   2130968693,
   2130968694,
   2130968769,
   2130968817,
   2130968818,
   2130968819,
   2130968820,
   2130968821,
   2130968931,
   2130968934,
   2130968935,
   2130969176,
   2130969177,
   2130969178,
   2130969179,
   2130969180,
   2130969181,
   2130969182,
   2130969183,
   2130969184,
   2130969185,
   2130969186,
   2130969187,
   2130969188,
   2130969190,
   2130969191,
   2130969192,
   2130969193,
   2130969194,
   2130969230,
   2130969334,
   2130969345,
   2130969346,
   2130969347,
   2130969348,
   2130969349,
   2130969350,
   2130969351,
   2130969352,
   2130969353,
   2130969354,
   2130969355,
   2130969356,
   2130969357,
   2130969358,
   2130969359,
   2130969360,
   2130969361,
   2130969362,
   2130969363,
   2130969364,
   2130969365,
   2130969366,
   2130969367,
   2130969368,
   2130969369,
   2130969370,
   2130969371,
   2130969372,
   2130969373,
   2130969374,
   2130969375,
   2130969376,
   2130969377,
   2130969378,
   2130969379,
   2130969380,
   2130969381,
   2130969382,
   2130969383,
   2130969384,
   2130969385,
   2130969386,
   2130969387,
   2130969388,
   2130969389,
   2130969390,
   2130969392,
   2130969393,
   2130969394,
   2130969395,
   2130969396,
   2130969397,
   2130969398,
   2130969399,
   2130969400,
   2130969404,
   2130969405,
   2130969412   };
   public static final int[] ATTRS_F2 = {
   2130968937,
   2130969650   };
   /**
    * ATTRS_G2 holds 123 entries. Compared with ATTRS_D2, it inserts 0x010101b5 and 0x010101b6
    * after 0x01010140, so 0x0101031f is at position 15 here but at position 13 in ATTRS_D2.
    * Further on, the two arrays differ in other entries too, so the offset between them does not
    * stay at 2.
    */
   public static final int[] ATTRS_G2 = {
   0x010100c4,
   0x010100d0,
   0x010100dc,
   0x010100f4,
   0x010100f5,
   0x010100f7,
   0x010100f8,
   0x010100f9,
   0x010100fa,
   0x0101011f,
   0x01010120,
   0x0101013f,
   0x01010140,
   0x010101b5,
   0x010101b6,
   0x0101031f,
   0x01010320,
   0x01010321,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103b5,
   0x010103b6,
   0x010103fa,
   0x01010440,
   2130968626,
   2130968630,
   2130968692,
   2130968693,
   2130968694,
   2130968769,
   2130968930,
   2130968934,
   2130968935,
   2130969049,
   2130969066,
   2130969176,
   2130969177,
   2130969178,
   2130969179,
   2130969180,
   2130969181,
   2130969182,
   2130969183,
   2130969184,
   2130969185,
   2130969186,
   2130969187,
   2130969188,
   2130969190,
   2130969191,
   2130969192,
   2130969193,
   2130969194,
   2130969230,
   2130969345,
   2130969346,
   2130969347,
   2130969348,
   2130969349,
   2130969350,
   2130969351,
   2130969352,
   2130969353,
   2130969354,
   2130969355,
   2130969356,
   2130969357,
   2130969358,
   2130969359,
   2130969360,
   2130969361,
   2130969362,
   2130969364,
   2130969365,
   2130969366,
   2130969367,
   2130969368,
   2130969369,
   2130969370,
   2130969371,
   2130969372,
   2130969373,
   2130969374,
   2130969375,
   2130969376,
   2130969377,
   2130969378,
   2130969379,
   2130969380,
   2130969381,
   2130969382,
   2130969383,
   2130969384,
   2130969385,
   2130969387,
   2130969388,
   2130969389,
   2130969390,
   2130969392,
   2130969393,
   2130969394,
   2130969395,
   2130969396,
   2130969397,
   2130969398,
   2130969399,
   2130969400,
   2130969404,
   2130969412,
   2130969591,
   2130969592,
   2130969637,
   2130969644,
   2130969651,
   2130969676,
   2130969801,
   2130970007,
   2130970009   };
   public static final int[] ATTRS_H2 = {
   2130969325,
   2130969811   };
   /**
    * ATTRS_I2 has seven entries, opening with the same hex value as ATTRS_b.
    */
   public static final int[] ATTRS_I2 = {
   0x010100b3,
   2130969337,
   2130969338,
   2130969339,
   2130969391,
   2130969402,
   2130969403   };
   public static final int[] ATTRS_J2 = {
   2130968651,
   2130969026,
   2130969027,
   2130969028,
   2130969029,
   2130969030,
   2130969031,
   2130969033,
   2130969034,
   2130969035,
   2130969539   };
   public static final int[] ATTRS_K2 = {
   2130968649,
   2130968650,
   2130968691,
   2130968864,
   2130969071,
   2130969216,
   2130969782,
   2130969934   };
   /**
    * ATTRS_L2 holds only 2130969087. That value is at position 0 here, 1 in ATTRS_M2, 3 in ATTRS_k
    * and 12 in ATTRS_a, and it also occurs in ATTRS_r0, ATTRS_Q2, ATTRS_S3, ATTRS_W5, ATTRS_o6,
    * ATTRS_l7 and ATTRS_H7.
    */
   public static final int[] ATTRS_L2 = {
   2130969087   };
   public static final int[] ATTRS_M2 = {
   2130968854,
   2130969087,
   2130969126,
   2130969127,
   2130969243,
   2130969749,
   2130969753   };
   public static final int[] ATTRS_N2 = {
   2130968695,
   2130968696   };
   /**
    * ATTRS_Q2 holds 17 entries, opening with 0x0101000e. That value also opens ATTRS_n4, ATTRS_F7,
    * ATTRS_S8 and ATTRS_H5, but it is at position 1 in ATTRS_I5.
    */
   public static final int[] ATTRS_Q2 = {
   0x0101000e,
   2130968672,
   2130968673,
   2130968710,
   2130969087,
   2130969104,
   2130969141,
   2130969142,
   2130969243,
   2130969255,
   2130969530,
   2130969660,
   2130969699,
   2130969731,
   2130969739,
   2130969749,
   2130970034   };
   /**
    * ATTRS_g3 holds only 2130968695, which is also the first of the two entries in ATTRS_N2.
    */
   public static final int[] ATTRS_g3 = {
   2130968695   };
   public static final int[] ATTRS_i3 = {
   2130969314,
   2130969418   };
   public static final int[] ATTRS_j3 = {
   2130969198,
   2130969199,
   2130969200,
   2130969201,
   2130969202,
   2130969203,
   2130969204,
   2130969205   };
   public static final int[] ATTRS_k3 = {
   0x01010532,
   0x01010533,
   0x0101053f,
   0x0101056f,
   0x01010570,
   2130969195,
   2130969206,
   2130969209,
   2130969210,
   2130970014   };
   public static final int[] ATTRS_l3 = {
   0x01010109,
   0x01010200,
   2130969213   };
   /**
    * ATTRS_p3 and ATTRS_q3 differ only by the middle entry 0x010100d0. As a result, 0x010100d1 is
    * at position 2 here but at position 1 in ATTRS_q3.
    */
   public static final int[] ATTRS_p3 = {
   0x01010003,
   0x010100d0,
   0x010100d1   };
   public static final int[] ATTRS_q3 = {
   0x01010003,
   0x010100d1   };
   /**
    * ATTRS_r3 has 12 entries, all written in hex and ascending, from 0x0101019d to 0x01010513.
    */
   public static final int[] ATTRS_r3 = {
   0x0101019d,
   0x0101019e,
   0x010101a1,
   0x010101a2,
   0x010101a3,
   0x010101a4,
   0x01010201,
   0x0101020b,
   0x01010510,
   0x01010511,
   0x01010512,
   0x01010513   };
   public static final int[] ATTRS_s3 = {
   0x010101a5,
   0x01010514   };
   public static final int[] ATTRS_t3 = {
   2130968625,
   2130968707,
   2130968729,
   2130968954,
   2130969021,
   2130969270,
   2130969271,
   2130969272,
   2130969273,
   2130969619,
   2130969710,
   2130969711,
   2130969714,
   2130970048   };
   public static final int[] ATTRS_u3 = {
   2130969465,
   2130969466,
   2130969467,
   2130969621,
   2130969623,
   2130969624,
   2130969626,
   2130969628   };
   /**
    * ATTRS_v3 holds 19 entries. Its hex part opens with 0x0101031f and runs through 0x01010440,
    * followed by seven decimal values.
    */
   public static final int[] ATTRS_v3 = {
   0x0101031f,
   0x01010320,
   0x01010321,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103fa,
   0x01010440,
   2130969025,
   2130969214,
   2130969591,
   2130969593,
   2130970005,
   2130970007,
   2130970009   };
   /**
    * ATTRS_w3 and ATTRS_y3 share their first 16 entries and both hold 21. After that, ATTRS_w3
    * continues 2130970050 to 2130970054, while ATTRS_y3 continues 2130970049 to 2130970053. As a
    * result, 2130970050 is at position 16 here and at position 17 in ATTRS_y3.
    */
   public static final int[] ATTRS_w3 = {
   0x0101031f,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103fa,
   0x01010440,
   2130969025,
   2130969214,
   2130969591,
   2130969593,
   2130970007,
   2130970009,
   2130970050,
   2130970051,
   2130970052,
   2130970053,
   2130970054   };
   public static final int[] ATTRS_x3 = {
   2130969025,
   2130969066,
   2130969214,
   2130969323,
   2130969593,
   2130969637,
   2130969639,
   2130969640,
   2130969641,
   2130969642,
   2130969776,
   2130970007   };
   public static final int[] ATTRS_y3 = {
   0x0101031f,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103fa,
   0x01010440,
   2130969025,
   2130969214,
   2130969591,
   2130969593,
   2130970007,
   2130970009,
   2130970049,
   2130970050,
   2130970051,
   2130970052,
   2130970053   };
   /**
    * ATTRS_z3 holds 13 entries, all written in decimal, so its valid positions are 0 to 12.
    */
   public static final int[] ATTRS_z3 = {
   2130969214,
   2130969593,
   2130969594,
   2130969595,
   2130969610,
   2130969612,
   2130969613,
   2130970011,
   2130970012,
   2130970013,
   2130970043,
   2130970044,
   2130970045   };
   /**
    * ATTRS_A3 holds 76 entries: nine hex values, then 67 decimal ones. An index up to 75 is valid
    * here, so every index constant in this class, the largest being 73, fits inside it.
    */
   public static final int[] ATTRS_A3 = {
   0x010100c4,
   0x010100f4,
   0x010100f5,
   0x010100f7,
   0x010100f8,
   0x010100f9,
   0x010100fa,
   0x010103b5,
   0x010103b6,
   2130968692,
   2130968693,
   2130968694,
   2130968769,
   2130968934,
   2130968935,
   2130969230,
   2130969345,
   2130969346,
   2130969347,
   2130969348,
   2130969349,
   2130969350,
   2130969351,
   2130969352,
   2130969353,
   2130969354,
   2130969355,
   2130969356,
   2130969357,
   2130969358,
   2130969359,
   2130969360,
   2130969361,
   2130969362,
   2130969363,
   2130969364,
   2130969365,
   2130969366,
   2130969367,
   2130969368,
   2130969369,
   2130969370,
   2130969371,
   2130969372,
   2130969373,
   2130969374,
   2130969375,
   2130969376,
   2130969377,
   2130969378,
   2130969380,
   2130969381,
   2130969382,
   2130969383,
   2130969384,
   2130969385,
   2130969386,
   2130969387,
   2130969388,
   2130969389,
   2130969390,
   2130969392,
   2130969393,
   2130969394,
   2130969395,
   2130969396,
   2130969397,
   2130969398,
   2130969399,
   2130969400,
   2130969404,
   2130969412,
   2130969529,
   2130969534,
   2130969540,
   2130969544   };
   public static final int[] ATTRS_B3 = {
   0x010100af,
   0x010100c4,
   0x01010126,
   0x01010127,
   0x01010128,
   2130969054,
   2130969059,
   2130969535,
   2130969747   };
   public static final int[] ATTRS_C3 = {
   0x010100b3,
   0x010100f4,
   0x010100f5,
   0x01010181   };
   public static final int[] ATTRS_D3 = {
   2130969274,
   2130969279,
   2130970001   };
   public static final int[] ATTRS_H3 = {
   0x010102ac,
   0x010102ad   };
   public static final int[] ATTRS_I3 = {
   2130968665,
   2130968666,
   2130968667,
   2130968668,
   2130968672   };
   /**
    * ATTRS_J3 holds six consecutive values, from 2130969478 to 2130969483.
    */
   public static final int[] ATTRS_J3 = {
   2130969478,
   2130969479,
   2130969480,
   2130969481,
   2130969482,
   2130969483   };
   public static final int[] ATTRS_K3 = {
   0x01010220,
   0x0101048c,
   2130969079,
   2130969769,
   2130969770,
   2130969771,
   2130969772   };
   /**
    * ATTRS_S3 holds 22 entries: six in hex, then 16 in decimal.
    */
   public static final int[] ATTRS_S3 = {
   0x010100d4,
   0x010101b7,
   0x010101b8,
   0x010101b9,
   0x010101ba,
   0x010101e5,
   2130968672,
   2130968673,
   2130968963,
   2130969087,
   2130969256,
   2130969258,
   2130969259,
   2130969260,
   2130969262,
   2130969263,
   2130969699,
   2130969731,
   2130969739,
   2130969814,
   2130969815,
   2130969978   };
   public static final int[] ATTRS_n4 = {
   0x0101000e,
   2130968774,
   2130969728,
   2130969775   };
   public static final int[] ATTRS_s4 = {
   0x0101020d,
   2130968672,
   2130969036,
   2130969037,
   2130969038,
   2130969039,
   2130969606,
   2130969681,
   2130970065,
   2130970066,
   2130970067   };
   public static final int[] ATTRS_C4 = {
   0x010101b7,
   0x010101b8,
   0x010101b9,
   0x010101ba,
   2130969295,
   2130969307,
   2130969308,
   2130969315,
   2130969316,
   2130969321   };
   public static final int[] ATTRS_N4 = {
   0x010101e5,
   2130968750,
   2130968776,
   2130968778,
   2130968779,
   2130968780,
   2130968781,
   2130969699,
   2130969731,
   2130969739,
   2130969805,
   2130969814,
   2130969815   };
   public static final int[] ATTRS_Y4 = {
   0x01010107,
   2130968735,
   2130968737,
   2130968739,
   2130968740,
   2130968745,
   2130968766,
   2130968783,
   2130969105,
   2130969112,
   2130970037   };
   public static final int[] ATTRS_j5 = {
   2130969806,
   2130969807   };
   public static final int[] ATTRS_k5 = {
   2130969055,
   2130969057,
   2130969058,
   2130969060,
   2130969332   };
   /**
    * ATTRS_l5 ends with 2130970037, which is the only entry of ATTRS_Y7 and the last entry, at
    * position 10, of ATTRS_Y4.
    */
   public static final int[] ATTRS_l5 = {
   2130968745,
   2130970037   };
   /**
    * ATTRS_o5 holds 2130969731 and 2130969739. The same pair sits side by side in many longer
    * arrays, for example at positions 3 and 4 of ATTRS_s0 and at positions 21 and 22 of ATTRS_w0.
    */
   public static final int[] ATTRS_o5 = {
   2130969731,
   2130969739   };
   public static final int[] ATTRS_r5 = {
   2130969938,
   2130969939,
   2130969940,
   2130969941,
   2130969996,
   2130969997,
   2130969998   };
   /**
    * ATTRS_s5 and ATTRS_w5 both have three entries and differ only at position 0. Positions 1 and
    * 2 hold the same two values in both arrays.
    */
   public static final int[] ATTRS_s5 = {
   0x010104b6,
   0x0101057f,
   2130969417   };
   public static final int[] ATTRS_w5 = {
   0x01010034,
   0x0101057f,
   2130969417   };
   public static final int[] ATTRS_A5 = {
   2130968672,
   2130968842,
   2130969324   };
   public static final int[] ATTRS_B5 = {
   2130969436,
   2130969438,
   2130969600,
   2130969823,
   2130969963   };
   public static final int[] ATTRS_H5 = {
   0x0101000e,
   0x010100d0,
   0x01010194,
   0x010101de,
   0x010101df,
   0x010101e0   };
   public static final int[] ATTRS_I5 = {
   0x01010002,
   0x0101000e,
   0x010100d0,
   0x01010106,
   0x01010194,
   0x010101de,
   0x010101df,
   0x010101e1,
   0x010101e2,
   0x010101e3,
   0x010101e4,
   0x010101e5,
   0x0101026f,
   2130968591,
   2130968611,
   2130968613,
   2130968624,
   2130968938,
   2130969262,
   2130969263,
   2130969608,
   2130969745,
   2130969986   };
   public static final int[] ATTRS_J5 = {
   0x010100ae,
   0x0101012c,
   0x0101012d,
   0x0101012e,
   0x0101012f,
   0x01010130,
   0x01010131,
   2130969659,
   2130969816   };
   /**
    * ATTRS_K5 holds six consecutive values, from 2130969545 to 2130969550.
    */
   public static final int[] ATTRS_K5 = {
   2130969545,
   2130969546,
   2130969547,
   2130969548,
   2130969549,
   2130969550   };
   public static final int[] ATTRS_L5 = {
   2130968626,
   2130968630,
   2130969066,
   2130969590,
   2130969592,
   2130969637,
   2130969674,
   2130969675,
   2130969676,
   2130970007   };
   public static final int[] ATTRS_M5 = {
   2130969611,
   2130969614   };
   public static final int[] ATTRS_N5 = {
   2130968633,
   2130969022,
   2130969334,
   2130969551,
   2130969591,
   2130969750   };
   public static final int[] ATTRS_O5 = {
   2130969041,
   2130969335   };
   public static final int[] ATTRS_P5 = {
   2130969865,
   2130969866,
   2130969867   };
   public static final int[] ATTRS_Q5 = {
   0x01010155,
   0x01010159,
   0x010101a5,
   2130969464,
   2130969731   };
   public static final int[] ATTRS_W5 = {
   2130968614,
   2130968672,
   2130969087,
   2130969293,
   2130969294,
   2130969299,
   2130969300,
   2130969304,
   2130969305,
   2130969306,
   2130969318,
   2130969319,
   2130969320,
   2130969321,
   2130969329,
   2130969536   };
   public static final int[] ATTRS_n6 = {
   2130969234,
   2130969302,
   2130969538,
   2130969621,
   2130969626,
   2130969628,
   2130969731,
   2130969739   };
   /**
    * ATTRS_o6 holds 36 entries, opening with the same hex value as ATTRS_b.
    */
   public static final int[] ATTRS_o6 = {
   0x010100b3,
   0x010100d4,
   0x010100dd,
   0x0101011f,
   2130968713,
   2130969057,
   2130969058,
   2130969077,
   2130969087,
   2130969234,
   2130969294,
   2130969296,
   2130969298,
   2130969299,
   2130969300,
   2130969301,
   2130969306,
   2130969307,
   2130969308,
   2130969309,
   2130969310,
   2130969311,
   2130969312,
   2130969313,
   2130969317,
   2130969319,
   2130969321,
   2130969322,
   2130969536,
   2130969731,
   2130969739,
   2130969817,
   2130969818,
   2130969819,
   2130969820,
   2130969987   };
   public static final int[] ATTRS_W6 = {
   2130968839,
   2130969864   };
   public static final int[] ATTRS_X6 = {
   2130968653,
   2130969063,
   2130969064,
   2130969065,
   2130969416,
   2130969525,
   2130969533,
   2130969596,
   2130969604,
   2130969616,
   2130969709,
   2130969786,
   2130969787,
   2130969788,
   2130969789,
   2130969790,
   2130969988,
   2130969989,
   2130969990   };
   public static final int[] ATTRS_Y6 = {
   0x01010176,
   0x010102c9,
   2130969618   };
   public static final int[] ATTRS_Z6 = {
   2130969802   };
   /**
    * Each of the five entries of ATTRS_a7 also occurs in ATTRS_D2. For example, 2130970046 is at
    * position 4 here and at position 123 in ATTRS_D2.
    */
   public static final int[] ATTRS_a7 = {
   0x010100dc,
   0x0101031f,
   2130969379,
   2130969591,
   2130970046   };
   public static final int[] ATTRS_b7 = {
   2130969506   };
   public static final int[] ATTRS_d7 = {
   2130969542,
   2130970038   };
   public static final int[] ATTRS_e7 = {
   2130969620,
   2130969627   };
   public static final int[] ATTRS_f7 = {
   0x010100c4,
   0x010100eb,
   0x010100f1,
   2130969143,
   2130969144,
   2130969145,
   2130969146,
   2130969147,
   2130969336,
   2130969696,
   2130969781,
   2130969792   };
   public static final int[] ATTRS_h7 = {
   2130969285   };
   public static final int[] ATTRS_j7 = {
   2130968702   };
   public static final int[] ATTRS_l7 = {
   0x01010034,
   0x0101014f,
   0x01010150,
   2130968672,
   2130969043,
   2130969045,
   2130969087,
   2130969212,
   2130969244,
   2130969600,
   2130969814,
   2130969815,
   2130969961   };
   public static final int[] ATTRS_m7 = {
   0x01010034,
   0x010100da,
   0x0101011f,
   0x0101014f,
   0x01010150,
   0x01010220,
   0x01010264,
   2130968628,
   2130968629,
   2130968655,
   2130968662,
   2130968672,
   2130968844,
   2130968928,
   2130969044,
   2130969218,
   2130969234,
   2130969244,
   2130969264,
   2130969333,
   2130969677,
   2130969678,
   2130969720,
   2130969721,
   2130969722,
   2130969821,
   2130969830,
   2130970036,
   2130970047   };
   public static final int[] ATTRS_n7 = {
   2130968958,
   2130968959,
   2130968960,
   2130968961,
   2130968962,
   2130968964,
   2130968965,
   2130968966,
   2130968967,
   2130968968   };
   public static final int[] ATTRS_y7 = {
   2130968945,
   2130968946,
   2130968947,
   2130968948,
   2130968949,
   2130968950,
   2130968951,
   2130969731,
   2130969739,
   2130969814,
   2130969815   };
   public static final int[] ATTRS_z7 = {
   0x0101011f,
   0x01010120,
   0x01010440,
   2130968672,
   2130968697,
   2130968957,
   2130969731,
   2130969739   };
   /**
    * ATTRS_F7 holds 30 entries: five in hex, then 25 in decimal, ending with 2130970001 at
    * position 29.
    */
   public static final int[] ATTRS_F7 = {
   0x0101000e,
   0x01010024,
   0x01010146,
   0x010102de,
   0x010102df,
   2130969231,
   2130969232,
   2130969327,
   2130969328,
   2130969543,
   2130969935,
   2130969936,
   2130969937,
   2130969942,
   2130969943,
   2130969944,
   2130969948,
   2130969949,
   2130969950,
   2130969951,
   2130969952,
   2130969956,
   2130969957,
   2130969958,
   2130969992,
   2130969993,
   2130969994,
   2130969999,
   2130970000,
   2130970001   };
   public static final int[] ATTRS_G7 = {
   2130969778,
   2130969779,
   2130969780   };
   public static final int[] ATTRS_H7 = {
   0x0101011f,
   2130968612,
   2130968631,
   2130968669,
   2130968672,
   2130968673,
   2130969087,
   2130969526,
   2130969731,
   2130969739   };
   public static final int[] ATTRS_S7 = {
   0x010100b2,
   0x01010176,
   0x0101017b,
   0x01010262,
   2130969654   };
   public static final int[] ATTRS_T7 = {
   0x010100d0,
   2130968936   };
   /**
    * ATTRS_U7 repeats the six entries of ATTRS_h in the same order, as a separate array object.
    */
   public static final int[] ATTRS_U7 = {
   0x0101011c,
   0x01010194,
   0x01010195,
   0x01010196,
   0x0101030c,
   0x0101030d   };
   /**
    * ATTRS_V7 holds only 0x01010199, the same value that opens ATTRS_j.
    */
   public static final int[] ATTRS_V7 = {
   0x01010199   };
   public static final int[] ATTRS_W7 = {
   2130969046   };
   public static final int[] ATTRS_X7 = {
   0x01010124,
   0x01010125,
   0x01010142,
   2130969751,
   2130969785,
   2130969831,
   2130969832,
   2130969834,
   2130969945,
   2130969946,
   2130969947,
   2130969991,
   2130970003,
   2130970004   };
   public static final int[] ATTRS_Y7 = {
   2130970037   };
   public static final int[] ATTRS_Z7 = {
   0x01010002,
   0x010100f2,
   0x0101014f   };
   /**
    * ATTRS_a8 holds 27 ascending entries. Positions 0 to 21 are the consecutive values 2130969835
    * to 2130969856, then 2130969858, 2130969859, 2130969861, 2130969862 and 2130969863 follow.
    * Because 2130969857 is absent, Arrays.binarySearch for it returns −(22) − 1 = −23.
    */
   public static final int[] ATTRS_a8 = {
   2130969835,
   2130969836,
   2130969837,
   2130969838,
   2130969839,
   2130969840,
   2130969841,
   2130969842,
   2130969843,
   2130969844,
   2130969845,
   2130969846,
   2130969847,
   2130969848,
   2130969849,
   2130969850,
   2130969851,
   2130969852,
   2130969853,
   2130969854,
   2130969855,
   2130969856,
   2130969858,
   2130969859,
   2130969861,
   2130969862,
   2130969863   };
   public static final int[] ATTRS_C8 = {
   0x01010095,
   0x01010096,
   0x01010097,
   0x01010098,
   0x0101009a,
   0x0101009b,
   0x01010161,
   0x01010162,
   0x01010163,
   0x01010164,
   0x010103ac,
   0x01010585,
   2130969197,
   2130969209,
   2130969868,
   2130969923   };
   public static final int[] ATTRS_Q8 = {
   2130969918   };
   /**
    * ATTRS_S8 holds 74 ascending entries: seven in hex, then 67 in decimal. Its last position is
    * 73, which is exactly the value of VALUE_ma.
    */
   public static final int[] ATTRS_S8 = {
   0x0101000e,
   0x0101009a,
   0x0101011f,
   0x0101013f,
   0x01010150,
   0x01010157,
   0x0101015a,
   2130968718,
   2130968719,
   2130968720,
   2130968721,
   2130968722,
   2130968723,
   2130968724,
   2130968725,
   2130968726,
   2130968727,
   2130968728,
   2130968969,
   2130968970,
   2130968971,
   2130968972,
   2130968973,
   2130968974,
   2130969023,
   2130969024,
   2130969094,
   2130969095,
   2130969096,
   2130969097,
   2130969098,
   2130969099,
   2130969100,
   2130969101,
   2130969106,
   2130969107,
   2130969108,
   2130969109,
   2130969110,
   2130969111,
   2130969113,
   2130969114,
   2130969117,
   2130969237,
   2130969238,
   2130969239,
   2130969240,
   2130969247,
   2130969248,
   2130969249,
   2130969250,
   2130969632,
   2130969633,
   2130969634,
   2130969635,
   2130969636,
   2130969647,
   2130969648,
   2130969649,
   2130969656,
   2130969657,
   2130969658,
   2130969731,
   2130969739,
   2130969794,
   2130969795,
   2130969796,
   2130969797,
   2130969798,
   2130969799,
   2130969800,
   2130969827,
   2130969828,
   2130969829   };
   /**
    * ATTRS_na holds three entries and opens with 0x01010034, the same first value as ATTRS_D.
    */
   public static final int[] ATTRS_na = {
   0x01010034,
   2130969102,
   2130969103   };
   /**
    * ATTRS_ra holds 30 entries: two in hex, then 28 in decimal.
    */
   public static final int[] ATTRS_ra = {
   0x010100af,
   0x01010140,
   2130968736,
   2130968852,
   2130968853,
   2130968939,
   2130968940,
   2130968941,
   2130968942,
   2130968943,
   2130968944,
   2130969435,
   2130969437,
   2130969527,
   2130969536,
   2130969598,
   2130969599,
   2130969654,
   2130969822,
   2130969824,
   2130969825,
   2130969962,
   2130969966,
   2130969967,
   2130969968,
   2130969969,
   2130969970,
   2130969971,
   2130969973,
   2130969974   };
   public static final int[] ATTRS_sa = {
   0x01010034,
   0x01010098,
   0x010100d5,
   0x010100f6,
   0x0101013f,
   0x01010140,
   0x0101014f,
   2130968672,
   2130969748   };
   /**
    * ATTRS_ta holds 12 entries and lacks the 0x0101031f that opens ATTRS_v3, so 0x01010320 is at
    * position 0 here and at position 1 in ATTRS_v3.
    */
   public static final int[] ATTRS_ta = {
   0x01010320,
   0x01010321,
   0x01010322,
   0x01010323,
   0x01010324,
   0x01010325,
   0x01010326,
   0x01010327,
   0x01010328,
   0x010103fa,
   0x01010440,
   2130970005   };
   public static final int[] ATTRS_ua = {
   0x010100d0,
   2130968661,
   2130968932,
   2130968933,
   2130969082,
   2130969335,
   2130969588,
   2130969637,
   2130969793,
   2130970006,
   2130970008   };
   public static final int[] ATTRS_va = {
   2130968936,
   2130969691,
   2130969692,
   2130969693,
   2130969694   };
   public static final int[] ATTRS_wa = {
   0x01010000,
   0x010100da,
   2130969622,
   2130969625,
   2130969933   };
   public static final int[] ATTRS_xa = {
   0x010100d4,
   2130968672,
   2130968673   };
   /**
    * ATTRS_ya holds only 0x010100c4. That value opens ATTRS_D2, ATTRS_E2, ATTRS_G2, ATTRS_A3 and
    * ATTRS_f7, and it is at position 1 of ATTRS_B3.
    */
   public static final int[] ATTRS_ya = {
   0x010100c4   };
   /**
    * ATTRS_za holds three entries. Its middle value, 0x010100f2, is also at position 0 of ATTRS_g
    * and at position 1 of ATTRS_Z7.
    */
   public static final int[] ATTRS_za = {
   0x010100d0,
   0x010100f2,
   0x010100f3   };
}
