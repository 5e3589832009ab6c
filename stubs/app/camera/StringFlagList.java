// Stand-in for the runtime-protection SDK (not served): the packages sharing one uid, and whether any of them asks for the camera.
package app.camera;

class StringFlagList {
    final boolean enabled;
    final String[] entries;

    StringFlagList(boolean enabled, String entry) {
        this.enabled = enabled;
        this.entries = new String[]{entry};
    }

    StringFlagList(boolean enabled, String entry, StringFlagList previous) {
        this.enabled = enabled || previous.enabled;
        this.entries = java.util.Arrays.copyOf(previous.entries, previous.entries.length + 1);
        this.entries[previous.entries.length] = entry;
    }
}
