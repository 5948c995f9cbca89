// Stand-in for a Flutter embedding platform class (obfuscated io.flutter.plugin.platform.c): keeps
// the flag e() sets.
package io.flutter.plugin.platform;

public final class c {
    public boolean flag = true;

    public void e(boolean value) {
        flag = value;
    }
}
