// Stand-in of the server's main-thread check: a plain flag; this server makes no thread checks.
package org.spigotmc;

public class AsyncCatcher {
    public static boolean enabled = true;
}
