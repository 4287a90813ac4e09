package quarorel;

/**
 * <p>Matrixklasse mit elementaren Matrix- und Vektoroperationen
 * (Addition, Multiplikation, Gauß-Elimination, Inverse, Determinante, Rang, ...).</p>
 */
public class MatrixAc {

  final double EPS = 1e-11;
  private double aik[][]; // Objektvariable der Klasse MatrixAc
  private int zeM, spM;   // Objektvariable der Klasse MatrixAc
  private int vorzeichen = 1; // jeder Zeilentausch kehrt es um (für det0)

  public MatrixAc(int ze, int sp)
  {
    zeM = ze;
    spM = sp;
    aik = new double[ze][sp];
  }
  public MatrixAc(double[][] a)
  {
    zeM = a.length;
    spM = a[0].length;
    aik = a;                    // so geht's auch !
  }
  public MatrixAc(double[] v, int spA) {
    int len = v.length;
    spM = spA;
    zeM = len / spA;
    aik = new double[zeM][spM];
    for (int ze = 0; ze < zeM; ze++) for (int sp = 0; sp < spM; sp++)
      aik[ze][sp] = v[ze * spM + sp];
  }
  public MatrixAc(int b[], int spA) { // erzeugt eine Matrix aus einem  Integer-Array
    final int intLen = b.length;
    spM = spA;
    zeM = intLen / spA;
    if (intLen % spA != 0) zeM = zeM+1;
    aik = new double[zeM][spM];
    for (int ze = 0; ze < zeM; ze++) for (int sp = 0; sp < spM; sp++) {
      if (ze * spM + sp < intLen)  aik[ze][sp] = b[ze * spM + sp] ;
      else  aik[ze][sp] = 32.0; // ' ' 32 Leerzeichen als Füllelement
    }
  }
  public MatrixAc(int ze, int sp, double a) { // Konstruktor: Matrix mit gleich. Elem.
        zeM = ze;
        spM = sp;
        aik = new double[ze][sp];
    for (int i = 0; i < ze; i++) for (int j = 0; j < sp; j++)
      aik[i][j] = a;
}
  public MatrixAc(int ze, int sp, int max) { // Konstruktor: Matrix mit ganzzahligen Zufallswerten in [0, max)
        zeM = ze;
        spM = sp;
        aik = new double[ze][sp];
    for (int i = 0; i < ze; i++) for (int j = 0; j < sp; j++)
      aik[i][j] = (int)(max * Math.random());
  }
//__________________________________________________________________
/**
* <p>Abfragemethode zur Rückgabe der Zeilenzahl der Matrix</p>
*/
  public int getZeilenzahl() {
    return zeM;
  }
//__________________________________________________________________
/**
* <p>Abfragemethode zur Rückgabe der Spaltenzahl der Matrix</p>
*/
  public int getSpaltenzahl() {
    return spM;
  }
//__________________________________________________________________
  public double[][] getFeld() {
    return aik;
  }
//__________________________________________________________________
  public double getElem(int i, int j) {
    return aik[i][j];
  }
//__________________________________________________________________
  public void setElem(int i, int j, double a) {
    aik[i][j] = a;
  }
//__________________________________________________________________
/**
* <p>Fragt nach, ob das Objektarray aik[][] quadratisch ist.</p>
*/
  public boolean istQuadratisch() {
    if (zeM == spM) return true;
    else  return false;
  }
//_____________________________________________________________________
  public boolean dimPlusOK(MatrixAc B) {
     if ((zeM == B.zeM) && (spM == B.spM)) return true;
    else return false; }
//_____________________________________________________________________
  public boolean dimMalOK(MatrixAc B) {
     if ( spM == B.zeM)  return true;
    else return false; }
//_____________________________________________________________________
  public boolean dimSkalarProdOK(MatrixAc B) {
     if ((zeM==B.zeM) && (spM==1) && (B.spM==1))  return true;
    else return false; }
//_____________________________________________________________________
  public boolean dimKreuzProdOK(MatrixAc B) {
     if ( (zeM==3) && (B.zeM==3) && (spM==1) && (B.spM==1))  return true;
    else return false; }
//_____________________________________________________________________
  public boolean istNull(double z) {
    if (Math.abs(z) < EPS) return true;
    else return false;  }
//_____________________________________________________________________
/**
* <p>Erstellt eine Kopie des aktuellen Objektarrays aik[][] samt Dimensionen</p>
*/

  public MatrixAc getMatKopie() {
    MatrixAc matC = new MatrixAc(zeM, spM);
    for (int ze = 0; ze < zeM; ze++)  for (int sp = 0; sp < spM; sp++)
      matC.aik[ze][sp] = aik[ze][sp] ;
    return matC;
  }
//_____________________________________________________________________
  public MatrixAc getTeilMatrix(int ze1, int ze2, int sp1, int sp2) {
    MatrixAc matC = new MatrixAc(ze2-ze1+1, sp2-sp1+1);
    for (int ze = 0; ze <= ze2-ze1; ze++) for (int sp = 0; sp <= sp2-sp1; sp++)
      matC.aik[ze][sp] = aik[ze+ze1][sp+sp1] ;
    return matC;
  }
//_____________________________________________________________________
/**
* <p>Erstellt ein neues Objekt matC. Die Objektmatrix aik[][] wird um die Matrix
* B, deren Zeilenzahlen mit der Objektmatrix übereinstimmen muss, erweitert.</p>
*/
  public MatrixAc erweitertMit(MatrixAc B) {
    MatrixAc matC = new MatrixAc(zeM, spM+ B.spM);
    for (int ze = 0; ze < zeM; ze++) {
      for (int sp = 0; sp < spM; sp++) matC.aik[ze][sp] =    aik[ze][sp] ;
      for (int sp = 0; sp < B.spM; sp++) matC.aik[ze][sp+spM] =  B.aik[ze][sp];
    }
    return matC;
  }
//_____________________________________________________________________
  public MatrixAc plus(MatrixAc B)
  {
    MatrixAc matC = new MatrixAc(zeM,spM);
    for (int ze = 0; ze < zeM; ze++)  {
      for (int sp = 0; sp < spM; sp++) matC.aik[ze][sp] = aik[ze][sp] + B.aik[ze][sp];
            }
    return matC;
  }
//_____________________________________________________________________
/**
* <p>Erstellt ein neues Objekt matC als Produkt aus der Objektmatrix mit einer Matrix
* B, deren Zeilenzahl mit der Spaltenzahl der Objektmatrix übereinstimmen muss.</p>
*/
  public MatrixAc mal(MatrixAc B)
  {
    MatrixAc matC = new MatrixAc(zeM,B.spM);
    for (int ze = 0; ze < zeM; ze++)  {
      for (int sp = 0; sp < B.spM; sp++)   {
       double hilf = 0.0;
       for (int lauf = 0; lauf < spM; lauf++)  {
         hilf += aik[ze][lauf] * B.aik[lauf][sp];
         matC.aik[ze][sp] = hilf;
       }
      }
    }
    return matC;
  }
//_____________________________________________________________________
/**
* <p>Ermittelt als Ergebnis das Objekt matC, welches sich als n-faches Produkt
* der Objektmatrix mit sich selber ergibt. Dieses Ergebnis
* entsteht jedoch nur bei quadratischen Quarorel; sonst wird die Matrix selbst
* zurückgegeben.</p>
*/
  public MatrixAc hoch(int n)  {
    if (!istQuadratisch()) return this;
    MatrixAc matC = getMatKopie();
    for (int i = 2; i <= n; i++)  matC = matC.mal(this);
    return matC;
  }
//_____________________________________________________________________
  public MatrixAc mal(double s)
  {
    MatrixAc matC = new MatrixAc(zeM,spM);
    for (int ze = 0; ze < zeM; ze++)  {
      for (int sp = 0; sp < spM; sp++) matC.aik[ze][sp] = s * aik[ze][sp] ;
            }
    return matC;
  }
//_____________________________________________________________________
/**
*  @return ergibt eine Matrix matC, die sich durch das Vertauschen der Rollen von
*  Zeilen und Spalten aus der zugehörigen Objektmatrix ergibt. */
  public MatrixAc transponierte() {
    MatrixAc matC = new MatrixAc(spM,zeM);
    for (int i = 0; i < zeM; i++)
      for (int j = 0; j < spM; j++)
        matC.aik[j][i] =  aik[i][j];
    return matC;
  }
//_________________________________________________________________________________
//                    Elementarzeilen- und Elementarspaltenoperationen
  public double[] tauscheElemente(double[] feld, int nr1, int nr2) {
     double merke = feld[nr1];
     feld[nr1] = feld[nr2];
     feld[nr2] = merke;
     return feld;
  }
//_________________________________________________________________________
  public MatrixAc tauscheZeilen(int kZe, int iZe) {
    for (int j = 0; j < spM; j++) {
      double merke = aik[kZe][j];
      aik[kZe][j] = aik[iZe][j];
      aik[iZe][j] = merke;
    }
    vorzeichen = -vorzeichen;
    return this;
  }
//_________________________________________________________________________
  public MatrixAc tauscheSpalten(int kSp, int iSp) {
    for (int j = 0; j < zeM; j++) {
      double merke = aik[j][kSp];
      aik[j][kSp] = aik[j][iSp];
      aik[j][iSp] = merke;
    }
    return this;
  }
//_________________________________________________________________________
/** absichtlicher Prüfungs-Fehlermacher
*/
  public MatrixAc fehlerMat() {
    this.aik[zeM-1][Math.min(zeM-1,spM-1)] = Double.NaN;
    return this;
  }
//__________________________________________________________________________
/**
* <p>Gaußsches Eliminationsverfahren; bei rueckSubst=true (Rückwärtseinsetzen)
* entspricht das Ergebnis rref() (reduced echelon form)</p>
*/
  public MatrixAc ref(boolean LR, boolean pivot, boolean rueckSubst) {
    int[] permut = new int[zeM];  // für Zeilenvertauschung
    int[] pivotSp = new int[zeM]; // Spalte des Pivotelements jeder Zeile, spM: keines
    java.util.Arrays.fill(pivotSp, spM);
    int ze0 = 0;                  // Zeile des nächsten Pivotelements
    MatrixAc matC = getMatKopie();

  // Each column gets a pivot in row ze0 until the rows run out; with more columns than rows the
  // rest stay unreduced.
  for( int sp = 0; sp<spM && ze0<zeM; sp++){

    // wähle Pivotelement, [pivot==true] ==>  größtes Element in Spalte sp
    double max = Math.abs(matC.aik[ze0][sp]);
    int zeMax = ze0;
    // Without pivot the column is searched only when aik[ze0][sp] is exactly 0.0, so a tiny
    // nonzero entry there is still used as divisor. The search takes a row only if it beats the
    // current maximum by more than EPS.
    if (pivot || max == 0.0) for (int ze = ze0+1; ze < zeM; ze++) {
      if (Math.abs(matC.aik[ze][sp]) > max+EPS) {
        max =  Math.abs(matC.aik[ze][sp]);
        zeMax = ze;
      }
    }
    // An exactly zero pivot leaves the column as it is: without LR the next column takes its
    // pivot in the same row ze0, so zero rows end at the bottom; with LR the row keeps its zero
    // diagonal and gets no pivot.
    if (matC.aik[zeMax][sp] == 0.0) { if (LR) ze0++; continue; } // Nullspalte
    // Zeilentausch
    if (ze0 != zeMax) matC.tauscheZeilen(ze0, zeMax);
    // Records the row swapped into position ze0, not a full permutation; each entry is only
    // meaningful together with the swaps before it.
    permut[ze0] = zeMax;          // speichert die Vertauschungen
    pivotSp[ze0] = sp;

    // Elimination von Spalte sp
    for (int ze = ze0+1; ze < zeM; ze++) {
      // The multiplier for row ze, e.g. 6 / 2 = 3 when row ze starts with 6 and the pivot row with
      // 2.
      final double faktor = matC.aik[ze][sp] / matC.aik[ze0][sp];
      for (int j = sp+1; j < spM; j++)
        matC.aik[ze][j] -=  matC.aik[ze0][j] * faktor;
     // With LR the multiplier is kept below the diagonal, so the copy holds L below and U on and
     // above the diagonal in one array; otherwise the entry is set to exact zero instead of
     // computing a rounding residue.
     if (LR) matC.aik[ze][sp] = faktor;
     else    matC.aik[ze][sp] = 0.0;
    } // Hauptschleifenende für einen Spaltenlauf
    ze0++;
    }
    if (rueckSubst) { // zurückeinsetzen

    // Each row is divided by its own pivot element, running from the right, so that the pivot
    // itself is divided last and the earlier elements still see its old value. Rows without a
    // pivot (pivotSp = spM) are left as they are.
    for (int ze = 0; ze < zeM; ze++) // Pivot = 1   durch Division
    for (int sp = spM-1; sp >= pivotSp[ze]; sp--)  matC.aik[ze][sp] /= matC.aik[ze][pivotSp[ze]];

    // Clears the entries above each pivot from the last pivot row sp upward, using the already
    // normalised rows below.
    for (int sp = zeM-1; sp >= 1; sp--) // Einsatzschleife
      for (int ze = 0; ze <= sp - 1; ze++) {
        // Running from the right keeps aik[ze][pivotSp[sp]] unchanged until its own step, because
        // it is the factor for every other element of the row.
        for (int vglSp = spM-1; vglSp >= pivotSp[sp]; vglSp--)
          // Elementeverarbeitung ab rechts, um Ergebnisfeld-Element zuletzt zu behandeln
          matC.aik[ze][vglSp] -= (matC.aik[sp][vglSp] * matC.aik[ze][pivotSp[sp]]);
      }
    }

 // Console output on every call, including the calls from rang() and det0().
 for (int i = 0; i<zeM; i++) System.out.println("Zeile" + i + " vertauscht mit Zeile " + permut[i]);
 return  matC;

  }
//__________________________________________________________________________
  /** Bildet ein Objekt matC, welches sich durch Kopieren der Objektmatrix mit
anschliessender Erweiterung um die Einheitsmatrix ergibt.
Die rechte Seite der Matrix entspricht bei Erfolg der gesuchten inversen Matrix. */
  public MatrixAc inverse() {
    MatrixAc matC = getMatKopie();

    if (!istQuadratisch()) throw new IllegalArgumentException("Matrix muss quadratisch sein !");

    // Singularity is tested with det() (condensation), not with the rref() result below, so both
    // methods must agree on what counts as zero.
    if (istNull(det()))  throw new NumberFormatException("Matrix ist singulär !");

    matC = matC.erweitertMit(matE(zeM));
    // Inverse via [A | E]: after reduction the left half is E and the right half, columns spM to
    // 2*spM-1, is the inverse.
    matC = matC.rref();           // immer Gauß-Jordan
    // getTeilMatrix(int ze1, int ze2, int sp1, int sp2)
    return  matC.getTeilMatrix(0, zeM-1, spM, 2*spM-1);
  }  // die Objektmatrix (this) bleibt unverändert
//__________________________________________________________________________
  /**
* <p>reduced echelon form: führt Gauß-Jordan-Elimination durch</p>
*/
    public MatrixAc rref() {

    MatrixAc matC = getMatKopie();

    double pivot;
    int spZeiger = 0;
    for (int ze = 0; ze < matC.zeM; ze++) {
        // More rows than columns: once all columns are used up the remaining rows are returned
        // unprocessed.
        if (spZeiger >= matC.spM) return matC;
        int iZeile = ze;

        // The search compares with exact 0, not EPS; if no row from ze down is nonzero in this
        // column, the next column is tried with the same start row ze.
        while (matC.aik[iZeile][spZeiger] == 0) {
            iZeile++;
            if (iZeile == matC.zeM) {
                iZeile = ze;
                spZeiger++;
                if (spZeiger >= matC.spM) return matC;
            }
        }
        if (iZeile != ze) matC.tauscheZeilen(iZeile, ze);

        pivot = matC.aik[ze][spZeiger];
        // Scales the whole pivot row so the pivot becomes 1; columns left of spZeiger are already
        // zero in this row.
        for (int sp = 0; sp < matC.spM; sp++)  matC.aik[ze][sp] /= pivot;

        for (iZeile = 0; iZeile < matC.zeM; iZeile++)
            if (iZeile != ze) {
                // The factor is read before the row changes, since aik[iZeile][spZeiger] is
                // overwritten in the loop below.
                pivot = matC.aik[iZeile][spZeiger];
                for (int sp = 0; sp < matC.spM; sp++) {
                 matC.aik[iZeile][sp] -= pivot * matC.aik[ze][sp];
                }
            }
        spZeiger++;
    }
    return matC;
}
//__________________________________________________________________
/**
* <p>Ermittelt die Spur der Objektmatrix, wenn diese einen quadratischen Typ aufweist,
* sonst NaN.</p>
*/
  public double spur() {
    if (!istQuadratisch()) return Double.NaN;
    double sum = 0;
    for (int i = 0; i < zeM; i++) sum +=  aik[i][i];
    return sum;
  }
//_________________________________________________________________________
/**
* <p>Prüft eine durch den Übergabeparameter ze bezeichnete Zeile der Objektmatrix auf Null.
Bei vollem Erfolg wird der boolean-Wert true abgeliefert, ansonsten false.
Bei diesem Test muss die Nullzeile mit einer Genauigkeit EPS erkannt werden.</p>
*/
  public boolean ganzeZeileNull(int ze) {
    for (int sp = 0; sp < spM; sp++)
      if (!istNull(aik[ze][sp]))  return false;
    return true;
  }
//_________________________________________________________________________________
/**
* <p>einfache Bestimmung des Ranges einer Matrix</p>
Das Ergebnis einer Anwendung der Methoden ref(...)
und ganzeZeileNull(...) ist die Anzahl der Matrixzeilen, ohne die weggelassenen
Nullzeilen.
*/
  public int rang() {
    // Rank as the number of rows that remain after trailing zero rows (within EPS) are dropped
    // from the echelon form. This relies on the zero rows ending up at the bottom, where ref()
    // puts them.
    MatrixAc matC = getMatKopie().ref(false, true, false); // mittels Gauss
    while (matC.zeM > 0 && matC.ganzeZeileNull(matC.zeM - 1)) matC.zeM -= 1;
    return matC.zeM;
  }
//___________________________________________________________________________
  /**<p>Bestimmung der Determinante mittels det0()</p>
* Berechnung mittels Gauß-Elimination mit Pivotierung. Die Determinante wird
als Produkt der Diagonalelemente nach Anwendung des Gauß-Algorithmus erhalten.*/
public double det0() {
    if (!istQuadratisch()) throw new IllegalArgumentException("die Determinante ist nur bei quadratischen Quarorel definiert !");
    MatrixAc matC = getMatKopie().ref(false, true, false); // mittels Gauss
    double prod = matC.vorzeichen;
    // Product of the diagonal after elimination; each row swap has flipped the sign.
    for (int i = 0; i < Math.min(matC.spM, matC.zeM); i++) prod *= matC.aik[i][i];
    return prod;
  }
//___________________________________________________________________________
/**<p>Bestimmung der Determinante</p>
Anwendung der Chiò-Entwicklung (Condensation-Methode). Die Matrix wird schrittweise
um eine Zeile und Spalte verkleinert, bis eine 2x2-Matrix übrig bleibt.
Zudem hat die Methode Schwächen bei schlecht konditionierten
Quarorel, wofür das Auftreten von unendlichen Zwischenwerten ein Indiz ist.*/
  public double det() {
    if (!istQuadratisch()) throw new IllegalArgumentException("die Determinante ist nur bei quadratischen Quarorel definiert !");
    MatrixAc matC = getMatKopie();
    int merke = 0;
    double det = 0, tmpDet = 1, hilfsDet = 1, p, q, pivot = 1; // tmpDet: Pivot des vorigen Durchgangs
    // Condensation: each pass turns an n×n matrix into an (n-1)×(n-1) one until 2×2 remains. The
    // loop also ends as soon as no usable pivot is left.
    while (matC.zeM > 2 && !istNull(pivot)) {
      pivot = matC.aik[0][0];
      if (istNull(pivot)) {
        // If aik[0][0] is zero, a column with a larger first-row element is looked for. Each entry
        // is compared only with its left neighbour, not with the largest value found so far.
        for (int k = 1; k < matC.zeM; k++)
          if (Math.abs(matC.aik[0][k]) > Math.abs(matC.aik[0][k - 1])) {
            pivot = matC.aik[0][k];
            merke = k;
          }
        if (istNull(pivot)) {
          det = 0;  // entspricht !istNull(pivot) == false, Abbruch
        }
        else  {
          // Column swap flips the sign of the determinant, so hilfsDet keeps track of it.
          matC.tauscheSpalten(0, merke); // Spaltentausch kehrt das Vorzeichen um
          hilfsDet = -hilfsDet;
        }
      }
      if (!istNull(pivot)) { // neue Restmatrix
        p = matC.aik[0][0];
        for (int ze = 1; ze < matC.zeM; ze++) {
          q = matC.aik[ze][0];
          // All rows but the first are replaced by p*row - q*row0, divided by the pivot of the
          // previous pass (Bareiss). For whole numbers the division leaves no remainder, and the
          // entries stay minors of A instead of growing with every pass.
          for (int sp = 0; sp < matC.zeM; sp++)
            matC.aik[ze][sp] = (p * matC.aik[ze][sp] - q * matC.aik[0][sp]) / tmpDet;
        }
        // The pivot of this pass divides the next pass and, at the end, the 2×2 determinant.
        tmpDet = matC.aik[0][0];
        System.out.println("tmpDet: " + tmpDet);
        // An infinite intermediate value stops the calculation instead of returning a meaningless
        // result.
        if (Double.isInfinite(tmpDet)) throw new IllegalArgumentException("tmpDet ist unendlich");
        // Matrix zusammenschieben von [1][1] ausgehend
        for (int ze = 1; ze < matC.zeM; ze++) for (int sp = 1; sp < matC.zeM; sp++)
            matC.aik[ze - 1][sp - 1] = matC.aik[ze][sp];
        // Only zeM is reduced; spM stays the same, and the loops here use zeM for both dimensions
        // because the matrix is square.
        matC.zeM = matC.zeM - 1; // entspricht matC.spM = matC.spM - 1
      }
    } // while
    // Final 2×2 determinant with the sign of the column swaps, divided by the last pivot. If the
    // loop ended for lack of a pivot, det stays 0.
    if (!istNull(pivot) && matC.zeM > 1) det = hilfsDet * (matC.aik[0][0] * matC.aik[1][1] - matC.aik[0][1] * matC.aik[1][0]) / tmpDet;
    // A 1×1 matrix never enters the loop, so its only element is the determinant.
    if (matC.zeM == 1) det = matC.aik[0][0];
    return det;
  }
//_________________________________________________________________________
  public static MatrixAc matE(int ze) {    // erzeugt Einheitsmatrix
    MatrixAc matC = new MatrixAc(ze, ze);
    for (int i = 0; i < ze; i++) matC.aik[i][i] = 1.0;
    return matC;
  }
//_________________________________________________________________________
  public static MatrixAc matN(int ze, int sp) { //  erzeugt Nullmatrix
    return new MatrixAc(ze, sp);
  }
//_________________________________________________________________________
  public double [] gaussSeidel (double [] b, double eps ) { // Gauss-Seidel-Verfahren
   double [] x = new double [zeM];
   // Runs until the residual |A·x - b| is at most eps, with no iteration limit; the loop ends only
   // if the method converges for this matrix. Start vector is the null vector, and each new x[ze]
   // is used at once within the same sweep.
   do {
     for (int ze = 0; ze < zeM; ze++) {
       double sum = 0.0;
       for (int sp = 0;  sp < zeM; sp++)
         if ( sp !=  ze) sum +=  aik[ze][sp]  * x [sp];
       // A zero diagonal element gives Infinity or NaN here.
       x[ze] = 1.0 / aik[ze][ze] * (b[ze] - sum);
     }
   } while  ( vektorNorm (  vektorSub (  matmalVektor (x), b ) )  > eps  );
   return x;
  }
//_________________________________________________________________________
  public double [] vektorSub (double [] v1, double [] v2) {
    double [] ergVektor = new double [v1.length];
    for (int ze = 0; ze < v1.length; ze++)
       ergVektor[ze] = v1[ze] - v2[ze];
    return ergVektor;
  }
//_________________________________________________________________________
  public  double  skalarProdukt (double [] v1, double [] v2) {
    double erg = 0.0;
    for (int  ze = 0; ze < v1.length; ze++) erg +=  v1[ze] * v2[ze];
    return erg;
  }
//_________________________________________________________________________
  public double [] kreuzProdukt (double [] v1, double [] v2) {
    double [] ergVektor = new double[3];
    ergVektor[0] =  v1[1] * v2[2] - v1[2] * v2[1];
    ergVektor[1] =  v1[2] * v2[0] - v1[0] * v2[2];
    ergVektor[2] =  v1[0] * v2[1] - v1[1] * v2[0];
    return ergVektor;
  }
//_________________________________________________________________________
  public double vektorNorm (double[] vektor) {   // gleich wie vektorBetrag
    return Math.sqrt(skalarProdukt(vektor,vektor));
  }
//_________________________________________________________________________
  public double vektorBetrag (double[] vektor) {
    return Math.sqrt(skalarProdukt(vektor,vektor));
  }
//_________________________________________________________________________
  public double [] matmalVektor (double [] vektor) {
    double [] ergVektor = new double [zeM];
    for (int ze = 0; ze < zeM; ze++) {
      ergVektor[ze] = 0;
      for (int sp = 0; sp < spM; sp++)
        ergVektor[ze] += aik [ze][sp]  * vektor [sp];
    }
    return ergVektor;
  }
//_________________________________________________________________________
/**<p>Skalarprodukt der ersten Spalte der Objektmatrix aik[][] mit der
* ersten Spalte der Matrix B.</p>
*/
 public double skalarProdukt(MatrixAc B) {
    double sum = 0;
    for (int ze = 0; ze < zeM; ze++)
        sum +=  aik[ze][0] * B.aik[ze][0];
    return sum;
  }
//_________________________________________________________________________
/**  <p>Berechnet das Kreuzprodukt aus der Objektmatrix aik[][] mit
* der übergebenen Matrix B zu der dreizeiligen Ergebnismatrix matC mit jeweils einem
* einspaltigen Format. Beide Quarorel müssen dreizeilige Spaltenvektoren sein.</p>
*/
  public MatrixAc kreuzProdukt(MatrixAc B) {
      // Only the first column of both matrices is read; both must have at least three rows.
      double[][] matC = new double[3][1];
      matC[0][0] =  this.aik[1][0] * B.aik[2][0] - this.aik[2][0] * B.aik[1][0];
      matC[1][0] =  this.aik[2][0] * B.aik[0][0] - this.aik[0][0] * B.aik[2][0];
      matC[2][0] =  this.aik[0][0] * B.aik[1][0] - this.aik[1][0] * B.aik[0][0];
      return new MatrixAc(matC);
   }
 //_________________________________________________________________________
  public String zuString() {      // zeilenweise Textdarstellung der Matrix
    String s = "";
    for(int i=0;i<zeM;i++){
      for(int k=0;k<spM;k++) {
        // Every element, including the last one in a row, is followed by four blanks before the
        // line break.
        s += aik[i][k] + "    ";
        if (k == spM-1)  s += "\n";  // Zeilenende
      }
    }
    return s ;
  }
//_________________________________________________________________________
  public String zuString(double [] vektor, boolean spaltenvektor ) {    // für Vektoren
    String s = "";
    for(int i = 0; i < vektor.length; i++) {
      s += vektor[i];
      if (spaltenvektor) s += "\n";   // Spaltenvektor,
           else s += "  ";            // Zeilenvektor
    }
    return s;

}
}
