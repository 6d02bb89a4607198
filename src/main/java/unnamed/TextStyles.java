/*
 * Builds a fixed set of text styles once, when the class is initialized, each by passing et7.a
 * together with five js7 values, a null and the same integer constant to lg7.a. Every style is
 * made the same way and only the group of js7 values differs. The results sit in final static
 * fields that callers read directly, with no further setup needed.
 */
package unnamed;

/**
 * et7.a 를 기본 스타일로 삼아 js7 의 값들로 덮어쓴 텍스트 스타일 모음.
 * 뒤쪽 15개 스타일은 만들기만 하고 필드에 보관하지 않는다.
 */
public abstract class TextStyles {
    /**
     * Each field is final and assigned exactly once in the static block below, and its value
     * depends only on which js7 group it was built from.
     */
    public static final lg7 baseStyle;
    public static final lg7 headerStyle;
    public static final lg7 bodyStyle;
    public static final lg7 captionStyle;
    public static final lg7 labelStyle;
    public static final lg7 buttonStyle;
    public static final lg7 linkStyle;
    public static final lg7 titleStyle;
    public static final lg7 subtitleStyle;
    public static final lg7 footerStyle;
    public static final lg7 tooltipStyle;
    public static final lg7 errorStyle;
    public static final lg7 hintStyle;
    public static final lg7 badgeStyle;
    public static final lg7 overlayStyle;

    static {
        // Every call shares this one default as its first argument, so a change to et7.a reaches
        // all the styles built here.
        lg7 defaultStyle = et7.a;

        // Each row takes five js7 values in an order kept throughout: from a group such as a to e
        // it passes c, e, a, d, b, and the next row moves on to the next five names, f to j.
        baseStyle = lg7.a(defaultStyle, js7.c, js7.e, js7.a, js7.d, js7.b, null, 16645977);
        headerStyle = lg7.a(defaultStyle, js7.h, js7.j, js7.f, js7.i, js7.g, null, 16645977);
        bodyStyle = lg7.a(defaultStyle, js7.m, js7.o, js7.k, js7.n, js7.l, null, 16645977);
        captionStyle = lg7.a(defaultStyle, js7.r, js7.t, js7.p, js7.s, js7.q, null, 16645977);
        labelStyle = lg7.a(defaultStyle, js7.w, js7.y, js7.u, js7.x, js7.v, null, 16645977);
        buttonStyle = lg7.a(defaultStyle, js7.B, js7.D, js7.z, js7.C, js7.A, null, 16645977);
        linkStyle = lg7.a(defaultStyle, js7.G, js7.I, js7.E, js7.H, js7.F, null, 16645977);
        titleStyle = lg7.a(defaultStyle, js7.L, js7.N, js7.J, js7.M, js7.K, null, 16645977);
        subtitleStyle = lg7.a(defaultStyle, js7.Q, js7.S, js7.O, js7.R, js7.P, null, 16645977);
        footerStyle = lg7.a(defaultStyle, js7.V, js7.X, js7.T, js7.W, js7.U, null, 16645977);
        tooltipStyle = lg7.a(defaultStyle, js7.a0, js7.c0, js7.Y, js7.b0, js7.Z, null, 16645977);
        errorStyle = lg7.a(defaultStyle, js7.f0, js7.h0, js7.d0, js7.g0, js7.e0, null, 16645977);
        hintStyle = lg7.a(defaultStyle, js7.k0, js7.m0, js7.i0, js7.l0, js7.j0, null, 16645977);
        badgeStyle = lg7.a(defaultStyle, js7.p0, js7.r0, js7.n0, js7.q0, js7.o0, null, 16645977);
        // The same order holds once the names gain a digit: the group s0 to w0 is passed as u0,
        // w0, s0, v0, t0.
        overlayStyle = lg7.a(defaultStyle, js7.u0, js7.w0, js7.s0, js7.v0, js7.t0, null, 16645977);

        lg7.a(defaultStyle, js7.z0, js7.B0, js7.x0, js7.A0, js7.y0, null, 16645977);
        lg7.a(defaultStyle, js7.E0, js7.G0, js7.C0, js7.F0, js7.D0, null, 16645977);
        lg7.a(defaultStyle, js7.J0, js7.L0, js7.H0, js7.K0, js7.I0, null, 16645977);
        lg7.a(defaultStyle, js7.O0, js7.Q0, js7.M0, js7.P0, js7.N0, null, 16645977);
        lg7.a(defaultStyle, js7.T0, js7.V0, js7.R0, js7.U0, js7.S0, null, 16645977);
        lg7.a(defaultStyle, js7.Y0, js7.a1, js7.W0, js7.Z0, js7.X0, null, 16645977);
        lg7.a(defaultStyle, js7.d1, js7.f1, js7.b1, js7.e1, js7.c1, null, 16645977);
        lg7.a(defaultStyle, js7.i1, js7.k1, js7.g1, js7.j1, js7.h1, null, 16645977);
        lg7.a(defaultStyle, js7.n1, js7.p1, js7.l1, js7.o1, js7.m1, null, 16645977);
        lg7.a(defaultStyle, js7.s1, js7.u1, js7.q1, js7.t1, js7.r1, null, 16645977);
        lg7.a(defaultStyle, js7.x1, js7.z1, js7.v1, js7.y1, js7.w1, null, 16645977);
        lg7.a(defaultStyle, js7.C1, js7.E1, js7.A1, js7.D1, js7.B1, null, 16645977);
        lg7.a(defaultStyle, js7.H1, js7.J1, js7.F1, js7.I1, js7.G1, null, 16645977);
        lg7.a(defaultStyle, js7.M1, js7.O1, js7.K1, js7.N1, js7.L1, null, 16645977);
        lg7.a(defaultStyle, js7.R1, js7.T1, js7.P1, js7.S1, js7.Q1, null, 16645977);
    }
}
