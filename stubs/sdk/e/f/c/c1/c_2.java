// Stand-in for the IronSource mediation SDK under the names the app calls (not rebuilt here): called members only; ads never fill.
package e.f.c.c1;

/** An error: code and message. */
public class c_2 {
    private final String message;

    public c_2(int code, String message) {
        this.message = message;
    }

    /** The message. */
    public String b() {
        return message;
    }
}
