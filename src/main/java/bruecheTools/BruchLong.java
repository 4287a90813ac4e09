package bruecheTools;

/**
 * <p>Bruch mit long-Zähler und long-Nenner; das Vorzeichen steht im Zähler.</p>
 */
public class BruchLong {

  private long zaehler = 0, nenner = 1;
  private double wert;   // nur für Zahlen ohne long-Bruch (NaN, unendlich, zu groß): dann nenner = 0

//__________________________________________________________________
/**
* <p>Sucht per Kettenbruchentwicklung den ersten Näherungsbruch, der zahl bis auf eps trifft;
* läuft Zähler oder Nenner über, bleibt der letzte Näherungsbruch.</p>
*/
  public BruchLong dezZahlZuApproxBruch(double zahl, double eps) {
    // Magnitudes of 2^63 and up, including the infinities, cannot be a long numerator. These and
    // NaN keep the double, and nenner 0 tells brZuString to print it.
    if (Double.isNaN(zahl) || Math.abs(zahl) >= 0x1p63) { nenner = 0; wert = zahl; return this; }
    // Seeds 1/0 and 0/1, so the first pass gives floor(zahl)/1 and cannot overflow. Later terms
    // are at least 1, so the denominator stays positive and the sign sits in the numerator.
    long h1 = 1, h2 = 0, k1 = 0, k2 = 1;   // die letzten beiden Näherungsbrüche h/k
    double x = zahl;
    try {
      while (true) {
        double a = Math.floor(x);
        if (a >= 0x1p63) break;
        // Both terms are computed before the shift below, so an overflow leaves h1/k1 a matching
        // pair. Example 0.4: terms 0, 2, 2 give 0/1, 1/2, 2/5.
        long h = Math.addExact(Math.multiplyExact((long) a, h1), h2);
        long k = Math.addExact(Math.multiplyExact((long) a, k1), k2);
        h2 = h1; h1 = h; k2 = k1; k1 = k;
        if (x == a || Math.abs(zahl - (double) h / k) <= eps) break;
        x = 1 / (x - a);
      }
    } catch (ArithmeticException ae) { } // Überlauf: letzter Näherungsbruch bleibt
    zaehler = h1;
    nenner = k1;
    return this;
  }
//__________________________________________________________________
  public String brZuString() {
    if (nenner == 0) return String.valueOf(wert);
    if (nenner == 1) return String.valueOf(zaehler);
    return zaehler + "/" + nenner;
  }
}
