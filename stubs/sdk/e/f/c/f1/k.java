// Stand-in for the IronSource mediation SDK under the names the app calls (not rebuilt here): called members only; ads never fill.
package e.f.c.f1;

import e.f.c.c1.c_2;

/** Interstitial listener. */
public interface k {
    void b();

    void g();

    void e();

    void i();

    void d(c_2 error);

    void f();

    void a(c_2 error);
}
