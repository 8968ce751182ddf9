package torrinex;

import com.google.firebase.crashlytics.buildtools.ndk.NativeSymbolGenerator;
import com.google.firebase.crashlytics.buildtools.reloc.org.apache.commons.io.FilenameUtils;

import java.util.Arrays;
import java.util.List;

/** Helper for generating conventionally derived names for native symbols. */
public final class NativeSymbolNames {

  private static final List<String> SYMBOL_FILE_SUFFIXES =
      Arrays.asList(NativeSymbolGenerator.SYMBOL_FILE_SUFFIXES);

  /**
   * Builds the name of the symbol file conventionally.
   *
   * <p>For example, given: {@code buildSymbolFileName("libnative-lib.so", "x86", "sym.txt") =>
   * "native-lib-x86-sym.txt"}
   *
   * @param libraryName the name of the shared library.
   * @param abi which ABI the shared library was compiled for.
   * @param suffix the suffix of the symbol file.
   */
  public static String buildSymbolFileName(String libraryName, String abi, String suffix) {
    // Only the last extension is dropped, so "libfoo.so.1" becomes "libfoo.so" before the prefix
    // check.
    String baseName = FilenameUtils.removeExtension(libraryName);
    // Strips a leading "lib" once, e.g. "libnative-lib" becomes "native-lib"; names without it are
    // kept whole.
    if (baseName.startsWith("lib")) {
      baseName = baseName.substring(3);
    }

    return String.format("%s-%s-%s", baseName, abi, suffix);
  }
}
