// Stand-in for the runtime-protection SDK (not served): a trusted app's last status message "state:protected:held".
package app.camera;

class CameraStatus {
    final long timestamp = System.nanoTime();
    final boolean running;
    final boolean flagOne;
    final boolean flagTwo;

    CameraStatus(String data) {
        String[] parts = data.split(":");
        running = parts[0].equals("running");
        flagOne = parts.length > 1 && parts[1].equals("true");
        flagTwo = parts.length > 2 && parts[2].equals("true");
    }
}
