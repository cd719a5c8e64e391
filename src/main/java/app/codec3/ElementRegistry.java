/*
 * Keeps a Vector of Element objects that update ticks and prunes and that the two forward methods
 * hand to a Context, one handler call per non-null entry. The static initializer fills the
 * constants array that every loop start and offset reads, so it must run before any method here.
 */
package app.codec3;

import java.util.Vector;

public class ElementRegistry
{
    public Vector entries = new Vector();
    
    private static int[] constants;
    
    static {
        Static.regClass(148);
        cinitclone();
    }
    
    public final void update(final byte b, final int n) {
        for (int i = ElementRegistry.constants[0]; i < this.entries.size(); ++i) {
            Element entry;
            // Null slots are skipped and never removed.
            if ((entry = (Element) this.entries.elementAt(i)) != null) {
                entry.tick();
                if (!entry.finished) {
                    continue;
                }
                this.entries.removeElement(entry);
                // Step back because removal shifts later entries down; with [A, B] and A finished,
                // i goes to -1, then 0, so B is still ticked.
                --i;
            }
        }
        // Clears everything, unfinished entries included, when b is 0 and n is 14, or b is 1 and n
        // is 0.
        if (b == 0 && n == constants[2]) {
            this.entries.removeAllElements();
        }
        if (b == constants[3] && n == 0) {
            this.entries.removeAllElements();
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public final void forwardPrimary(final Context target, final int n, final int n2, final int n3) {
        for (int i = ElementRegistry.constants[0]; i < this.entries.size(); ++i) {
            Element entry;
            if ((entry = (Element) this.entries.elementAt(i)) != null) {
                int n4 = n2;
                // shifted entries are placed past the given span plus a gap
                if (entry.shifted) {
                    // For example n2 = 10 and n3 = 20 give 34, while unshifted entries get 10.
                    n4 = n2 + n3 + constants[1];
                }
                entry.handlePrimary(target, n, n4);
            }
        }
    }
    
    public final void forwardSecondary(final Context target, final int n, final int n2, final int n3) {
        for (int i = ElementRegistry.constants[0]; i < this.entries.size(); ++i) {
            Element entry;
            if ((entry = (Element) this.entries.elementAt(i)) != null) {
                int n4 = n2;
                // shifted entries are placed past the given span plus a gap
                if (entry.shifted) {
                    n4 = n2 + n3 + constants[1];
                }
                entry.handleSecondary(target, n, n4);
            }
        }
    }
    
    private static void initConstants() {
        ElementRegistry.constants = new int[4];
        ElementRegistry.constants[0] = 0;
        ElementRegistry.constants[1] = 4;
        ElementRegistry.constants[2] = 14;
        ElementRegistry.constants[3] = 1;
    }
    
    public static void clears() {}
}
