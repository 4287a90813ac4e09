/*
 * Tests dezZahlZuApproxBruch through brZuString: exact small fractions, integers, zero, inputs
 * that have no long fraction and come back as the double's text, and a case where eps 0 forces
 * overflow.
 */
package bruecheTools;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class BruchLongTest {
  static String bruch(double zahl, double eps) {
    return new BruchLong().dezZahlZuApproxBruch(zahl, eps).brZuString();
  }

  @Test void naechsterBruchInnerhalbEps() {
    assertEquals("-3/11", bruch(-0.2727272727272727, 1e-13));
    assertEquals("2/5", bruch(0.4, 1e-13));
    assertEquals("1/3", bruch(1.0 / 3, 1e-13));
    assertEquals("5", bruch(5.0, 1e-13));
    assertEquals("0", bruch(0.0, 1e-13));
    // 1e-300 floors to 0, and |1e-300 - 0/1| <= 1e-13, so the first convergent 0/1 is kept and
    // prints as "0".
    assertEquals("0", bruch(1e-300, 1e-13));
    assertEquals("-9200000000000000000", bruch(-9.2e18, 1e-13));
  }

  @Test void ohneLongBruchKommtDieZahlZurueck() {
    assertEquals("NaN", bruch(Double.NaN, 1e-13));
    assertEquals("Infinity", bruch(Double.POSITIVE_INFINITY, 1e-13));
    assertEquals("-Infinity", bruch(Double.NEGATIVE_INFINITY, 1e-13));
    assertEquals("1.0E20", bruch(1e20, 1e-13));
  }

  @Test void ueberlaufLiefertLetztenNaeherungsbruch() {
    // With eps 0 the loop ends only on an exact hit or an overflow; the convergent kept must still
    // lie within 1e-24 of the input.
    String[] br = bruch(4.2418272389367485E-10, 0).split("/");
    assertEquals(4.2418272389367485E-10, (double) Long.parseLong(br[0]) / Long.parseLong(br[1]), 1e-24);
  }
}
