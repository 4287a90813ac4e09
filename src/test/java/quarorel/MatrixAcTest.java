/*
 * Checks that spur sums the diagonal of a square matrix, gives NaN for a non-square one, and that
 * fehlerMat's checked elements are NaN.
 */
package quarorel;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MatrixAcTest {
  @Test void spurUndFehlerMat() {
    assertEquals(5.0, new MatrixAc(new double[][] {{1, 2}, {3, 4}}).spur());
    assertTrue(Double.isNaN(new MatrixAc(2, 3).spur()));
    assertTrue(Double.isNaN(new MatrixAc(2, 3).fehlerMat().getElem(1, 1)));
    assertTrue(Double.isNaN(new MatrixAc(3, 2).fehlerMat().getElem(2, 1)));
  }
}
