// Stand-in for XXPermissions' callback (not served by any registry): b() gets the granted
// permissions (all = every requested one), a() the denied ones (never = no rationale to show,
// i.e. denied for good).
package f.d.a;

import java.util.List;

public interface b {

    void b(List<String> granted, boolean all);

    void a(List<String> denied, boolean never);
}
