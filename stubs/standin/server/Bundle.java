/*
 * Part of the stand-in for the credit union's server (see BankServer): the ConnectNative bundle.
 * It zips, on request, the templates of src/main/assets/ConnectNative (or the folder named by
 * -Dstandin.connectnative) into Update {themePublicIds, zip (base64), zipHash}, one folder per theme of
 * the config's deployedThemesWithTitles, as the app reads <filesDir>/ConnectNative/<theme>/<file>; a
 * theme's own files (themes/<theme>/ beside this file) lay their top-level JSON keys over the shared ones. The version in
 * themePublicIds is a number, as the app reads it back as an int and sends it as the cached version;
 * when that matches, or when there is no folder, the update carries no zip, which the app takes as
 * "nothing new". The app never checks zipHash; it is the SHA-256 of the zip, in hex.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class Bundle {
    private Bundle() {
    }

    static JsonElement update(String cachedVersion, JsonObject connectNative) {
        Path root = Path.of(System.getProperty("standin.connectnative", "src/main/assets/ConnectNative"));
        JsonObject update = new JsonObject();
        if (!Files.isDirectory(root)) {
            return update;
        }
        try (Stream<Path> walk = Files.walk(root)) {
            List<Path> files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            CRC32 crc = new CRC32();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (JsonElement theme : JsonParser.parseString(connectNative.get("deployedThemesWithTitles").getAsString()).getAsJsonArray())
                for (Path file : files) {
                    String themeName = theme.getAsJsonObject().get("name").getAsString();
                    String name = themeName + "/" + root.relativize(file).toString().replace('\\', '/');
                    byte[] content = Files.readAllBytes(file);
                    Path own = Path.of("stubs/standin/server/themes", themeName).resolve(root.relativize(file));
                    if (Files.isRegularFile(own)) {
                        JsonObject json = JsonParser.parseString(new String(content, "UTF-8")).getAsJsonObject();
                        JsonParser.parseString(Files.readString(own)).getAsJsonObject().entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
                        content = json.toString().getBytes("UTF-8");
                    }
                    crc.update(name.getBytes());
                    crc.update(content);
                    zip.putNextEntry(new ZipEntry(name));
                    zip.write(content);
                    zip.closeEntry();
                }
            }
            String version = String.valueOf(1 + crc.getValue() % Integer.MAX_VALUE);
            update.addProperty("themePublicIds", version);
            if (!version.equals(cachedVersion)) {
                update.addProperty("zip", Base64.getEncoder().encodeToString(bytes.toByteArray()));
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes.toByteArray())) {
                    hex.append(String.format("%02x", b));
                }
                update.addProperty("zipHash", hex.toString());
            }
            return update;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
