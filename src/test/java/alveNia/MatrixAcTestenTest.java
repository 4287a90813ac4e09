/*
 * Checks the console demonstration and the static matrix helpers of MatrixAcTesten by comparing
 * the exact printed text and the returned arrays. The helper ausgabe captures System.out while a
 * Runnable runs, so main and the printing helper can be matched as strings.
 */
package alveNia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class MatrixAcTestenTest {
  /**
   * Swaps System.out for a UTF-8 stream over an in-memory buffer and restores the old stream in
   * finally, even if the Runnable throws. Windows line ends are folded to "\n" so the expected
   * texts match on any platform.
   */
  static String ausgabe(Runnable r) {
    PrintStream alt = System.out;
    ByteArrayOutputStream puffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(puffer, true, StandardCharsets.UTF_8));
    try { r.run(); } finally { System.setOut(alt); }
    return puffer.toString(StandardCharsets.UTF_8).replace("\r\n", "\n");
  }

  @Test void k1MainDruecktDieDemonstration() {
    String s = ausgabe(() -> MatrixAcTesten.main(new String[0]));
    assertTrue(s.contains("Vektorprodukt  C x A :\n6.0    \n10.0    \n-9.0    \n"));
    assertTrue(s.contains("Skalarprodukt C o A = 11.0\n"));
    assertTrue(s.contains("rref(mat11): \n1.0  0.0  0.0  -92.0  \n0.0  1.0  0.0  19.0  \n0.0  0.0  1.0  27.0  \n"));
    // Takes the text after the Gauß-Seidel heading and compares its first three lines as numbers
    // within 1e-4, since these iterated values are not matched as exact strings.
    String[] x = s.split("Gau\u00DF-Seidel:\n")[1].split("\n");
    assertArrayEquals(new double[] {41.2429, 75.7062, 12.9944},
        new double[] {Double.parseDouble(x[0]), Double.parseDouble(x[1]), Double.parseDouble(x[2])}, 1e-4);
    assertTrue(s.contains("det(B)=1.0\n"));
    assertTrue(s.contains("LR-Zerlegung\nMatrix muss quadratisch sein !\n"));
  }

  @Test void k2StatischeAufrufe() {
    double[][] a = {{2, 1}, {4, 3}};
    // The same input gives different results depending on the three flags: here (true,false,false)
    // gives {{2,1},{2,1}} and (false,true,true) gives the identity.
    assertArrayEquals(new double[][] {{2, 1}, {2, 1}}, MatrixAcTesten.ref(a, true, false, false));
    assertArrayEquals(new double[][] {{1, 0}, {0, 1}}, MatrixAcTesten.ref(a, false, true, true));
    // Asserts that neither ref call changed its argument a.
    assertArrayEquals(new double[][] {{2, 1}, {4, 3}}, a);
    assertArrayEquals(new double[][] {{1, 1, 1}, {0, 0, 0}, {0, 0, 1}},
        MatrixAcTesten.ref(new double[][] {{1, 1, 1}, {1, 1, 1}, {0, 0, 1}}, false, false, false));
    assertArrayEquals(new double[][] {{1, 0, 3, 4}, {0, 1, -1, 2}, {0, 0, 0, 3}},
        MatrixAcTesten.ref(new double[][] {{1, 1, 2, 6}, {1, 1, 2, 9}, {1, 2, 1, 8}}, false, true, true));
    // A 1x3 input with the first flag set must throw IllegalArgumentException with exactly this
    // message.
    assertEquals("Matrix muss quadratisch sein !", assertThrows(IllegalArgumentException.class,
        () -> MatrixAcTesten.ref(new double[][] {{1, 2, 3}}, true, false, false)).getMessage());
    assertEquals("T: \n2.0  1.0  \n4.0  3.0  \n\n", ausgabe(() -> MatrixAcTesten.doubleArrayZuConsole("T:", a)));
    assertEquals("2.0    1.0    \n", MatrixAcTesten.arrayZuString(a, 1, 2));
  }
}
