// Stand-in for the check-capture SDK's com.lanlazo.renbedex.mibidata.MibiDataException (SDK not served).
package com.lanlazo.renbedex.mibidata;

public class MibiDataException extends Exception {
  public MibiDataException(String message) {
    super(message);
  }
}
