package alveNia;

import quarorel.MatrixAc;

/**
 * Klasse zum Testen der Matrizenkalkulationen, incl. Anwendungen für lin. Gleichungssysteme
 * wie zum Beispiel Gauß-Seidel
 */

public class MatrixAcTesten
{
  // Zeilenstufenform, auch reduzierte Zeilenstufenform, nur mit Doubles, keine MatrixAcn (nur für Testzwecke!)
  // (Zeilen-Echelon-Formen)
  // Zu entscheiden sind:
  // (a) Quadratische Matrix ja ? nein ? => LR-Zerlegung ja nein
  // (b) mit Pivot-Elementen ja ? nein
  // (c) mit Rückwärtssubstitution nein ? ja
  //
  // ==> 8 Kombinationen möglich
  public static double[][] ref(double[][] matUr, boolean LR, boolean pivot, boolean rueckSubst)
  {
    int ze, sp, vglZe, vglSp, zeMax, zeM, spM, zeM1, spM1;
    double max, merke, faktor;
    double mat[][];

    // Einige Initialisierungen
    zeM = matUr.length;            // Zeilenzahl    i-Richtung => Matrix[Zeilen][Spalten]
    // Only row 0 fixes the column count, so all rows are taken to be at least as long as the
    // first; an empty matrix fails here with an index error.
    spM = matUr[0].length;
    if ((LR) && (zeM != spM))
    {
      throw new IllegalArgumentException("Matrix muss quadratisch sein !");
    }
    // Work on a copy so the caller's array is never changed; every test below reuses its input
    // array after calling ref.
    mat = new double[zeM][spM];
    for (ze = 0; ze < zeM; ze++)
    {
      for (sp = 0; sp < spM; sp++)
      {
        mat[ze][sp] = matUr[ze][sp];
      }
    }

    // Standard-Algorithmus, in erster Phase immer nur von links nach rechts und von oben nach unten !
    for (sp = 0; sp < Math.min(spM,zeM); sp++)
    {
      // Prüfen, ob in Spalte nächstes Element mit größerem Absolut-Wert steht
      max = Math.abs(mat[sp][sp]);
      zeMax = sp;
      // Rows are searched even without pivoting when the diagonal entry is 0, because dividing by
      // it at the elimination step would give Infinity or NaN.
      if ((pivot)||(max == 0))
      {
        for (vglZe = sp + 1; vglZe < zeM; vglZe++)
        {
          // Zeile mit größtem Betrag merken
          if (Math.abs(mat[vglZe][sp]) > Math.abs(mat[zeMax][sp]))
          {
            zeMax = vglZe;
          }
        }
      }
      // Rows are swapped only when a larger entry was found below; with LR set, the multipliers
      // already stored left of column sp are swapped along with the rest of the row.
      if (sp != zeMax)
      {
        // Vertauschen
        for (vglSp = 0; vglSp < spM; vglSp++)
        {
          merke = mat[zeMax][vglSp];            // Aktuelle Zeile wird durch Zeile mit Pivot-Wert ersetzt,
          mat[zeMax][vglSp] = mat[sp][vglSp];   // die untere Pivot-Wert-Zeile wird nach ganz oben getauscht.
          mat[sp][vglSp] = merke;

        }
      }// if

      // If the whole column below the diagonal is 0 as well, mat[sp][sp] stays 0 and there is
      // nothing to eliminate.
      if (mat[sp][sp] == 0)
      {
        continue;
      }
      for (vglZe = sp + 1; vglZe < zeM; vglZe++)
      {
        // Elemente unterhalb des Pivots eliminieren
        faktor = mat[vglZe][sp] / mat[sp][sp];
        // Only columns right of sp are updated; the entry in column sp is set directly below
        // instead of being computed as a near-zero remainder.
        for (vglSp = sp + 1; vglSp < spM; vglSp++)
        {
          mat[vglZe][vglSp] = mat[vglZe][vglSp] - (mat[sp][vglSp] * faktor);
        }
        // LR-Zerlegung, falls Matrix quadratisch ist
        if (LR)
        {
          // Storing the multiplier in the eliminated cell keeps L strictly below the diagonal and
          // R on and above it. For {{2,1,1},{3,2,2},{1,1,2}} the first step stores 1.5 and 0.5 in
          // column 0.
          mat[vglZe][sp] = faktor;
        }
        else
        {
          // Without LR the entry below the pivot is set to exactly 0, so the result is a clean
          // echelon form.
          mat[vglZe][sp] = 0;
        }
      }
    }

    // Back substitution runs after the full forward pass, because it relies on every entry below
    // the diagonal already being 0.
    if (rueckSubst)
    {
      // Normieren
      for (ze = 0; ze < zeM; ze++)
      {
        // The loop runs from the right and ends at the diagonal, so mat[ze][ze] is divided by
        // itself last; the other entries are still divided by the original value.
        for(spM1 = spM-1; spM1 >= ze;spM1--)
          {
               // A zero pivot leaves its row unscaled; such a row then also yields a leading value
               // other than 1.
               if (mat[ze][ze] != 0)
              {
                // mat[ze][ze] is indexed by row number; in a row below the last column, as in
                // mat14, the loop does not run.
                mat[ze][spM1] = mat[ze][spM1] / mat[ze][ze];
              }
          } // for spM1 --
      } // for ze --

      // Hochlaufen
      for (zeM1 = zeM - 1; zeM1 >= 1; zeM1--)
      {
      // Nach links entlang laufen
         for(ze = 0; ze <= (zeM1-1); ze++)
            {
               // Columns left of zeM1 are skipped, since row zeM1 is 0 there after elimination.
               // Columns to the right include the augmented ones, so the right-hand side is
               // reduced as well.
               for (spM1 = spM - 1; spM1 >= zeM1; spM1--)
               {
                  // The factor mat[ze][zeM1] is read at the column this loop stops on, so it is
                  // overwritten last and the earlier columns still use the unchanged value. A row
                  // without its leading 1 on the diagonal is not subtracted.
                  if (mat[zeM1][zeM1] != 0)
                  {
                    mat[ze][spM1] = mat[ze][spM1] - (mat[zeM1][spM1] * mat[ze][zeM1]);
                  }
               }
            } // for ze
      } // for zeM1

    } // if Rueckwaerts
        return mat;
  } // ref






/**
 * Eine 2 dimensionale doubleArray mit formatierter Ausgabe auf der Konsole
 * @param titel Überschrift der Ausgabe
 * @param aik auszugebendes Array
 */
public static void doubleArrayZuConsole (String titel,double [][] aik )
{
// Only the first row fixes the column count, so rows that are shorter than the first cause an
// index error.
int zeM = aik.length;
int spM = aik[0].length;
int ze = 0;
int sp = 0;
   System.out.println(titel + " ");

   for ( ze = 0; ze < zeM; ze++)
   {
      // Starts a new console line before each row except the first, because sp is 0 before the
      // first row and equals spM after each completed row.
      if (sp == spM)
      { System.out.println();  }
      for (sp = 0; sp < spM ; sp++)
      { System.out.print(aik[ze][sp] + "  ");}
   }
// Ends the last row and leaves one blank line after the block.
System.out.println("\n");

}   // doubleArrayZuConsole





/**
 * doubleArray zu String
 * @param a auszugebendes Array
 * @param ze Anzahl der Zeilen
 * @param sp Anzahl der Spalten
 * @return Array als mehrzeiliger Text
 */
public static String arrayZuString(double[][] a, int ze, int sp)
{
// Strings are joined with +=, so the cost grows with the square of the number of cells; this is
// only meant for small test matrices.
String s = "";
     for (int i = 0; i < ze; i++) {
      for (int k = 0; k < sp; k++) {
        s += a[i][k] + "    ";
        // A newline is added after the last column of each row; ze and sp can be smaller than the
        // array to print only part of it.
        if (k >= sp - 1) {
           s += "\n";
        }
      }
    }
return s;
} // arrayZuString





public static void main(String[] args)
{
  MatrixAc matA, matB, matC , matD , matE, matS, matZ;

  System.out.println("  MatrixAc-Klasse testen");
  System.out.println("  ======================");
  System.out.println();

  matA = new MatrixAc(3,2,8);
  System.out.println("A");
  System.out.println(matA.zuString());

  matB = new MatrixAc(3,2,8);
  System.out.println("B");
  System.out.println(matB.zuString());

  matC = matA.plus(matB);
  System.out.println("A+B");
  System.out.println(matC.zuString());
  System.out.println();

  matB = new MatrixAc(2,5,8);
  System.out.println("B");
  System.out.println(matB.zuString());

  System.out.println("A*B");
  matC = matA.mal(matB);
  System.out.println(matC.zuString());

  // Einheitsmatrix testen
  matE = MatrixAc.matE(3);
  System.out.println("E");
  System.out.println(matE.zuString());

  System.out.println("A*E");
  if (matA.dimMalOK(matE))
  {
    System.out.println(matA.mal(matE).zuString());
  }
  else
  {
    System.out.println("Dimensionen passen nicht !\n");
  }

  System.out.println("E*A");
  if (matE.dimMalOK(matA))
  {
    System.out.println(matE.mal(matA).zuString());
  }
  else
  {
    System.out.println("Dimensionen passen nicht !\n");
  }

  matE = MatrixAc.matE(2);
  System.out.println("E");
  System.out.println(matE.zuString());

  System.out.println("A*E");
  if (matA.dimMalOK(matE))
  {
    System.out.println(matA.mal(matE).zuString());
  }
  else
  {
    System.out.println("Dimensionen passen nicht !\n");
  }

  matB = new MatrixAc(2,4,15);
  System.out.println("B");
  System.out.println(matB.zuString());

  System.out.println("Transponierte von B");
  System.out.println(matB.transponierte().zuString());

  matD = MatrixAc.matE(4);
  System.out.println("D");
  System.out.println(matD.zuString());

  System.out.println("3*D");
  System.out.println(matD.mal(3.0).zuString());



double[][] vektor2D = {  { 1 } , { 3  } , { 4 }  };
matC = new MatrixAc(vektor2D);
System.out.println("C");
System.out.println(matC.zuString());

double[][] vektor2Dn = {  { 3 } , { 0  } , { 2 }  };
matA = new MatrixAc(vektor2Dn);
System.out.println("A");
System.out.println(matA.zuString());

System.out.println("Vektorprodukt  C x A :");
System.out.println(matC.kreuzProdukt(matA).zuString());
System.out.print("Skalarprodukt C o A = ");
System.out.println(matA.skalarProdukt(matC)+"\n");

// analog Vektorprodukt und Skalarprodukt für eindimensionale Vektoren
matC = new MatrixAc(3,3); // Dimensionen eigentlich egal, die Vektoren werden als Argumente übergeben
double[] vek1D = { 1 , 3 , 4};
System.out.println("v1");
System.out.println(matC.zuString(vek1D,true));  // true => Spaltenvektor

double[] vek2D = { 3 , 0 , 2};
System.out.println("v2");
System.out.println(matC.zuString(vek2D,true));  // true => Spaltenvektor

System.out.println("Vektorprodukt  v1 x v2 :");
double[] ergKreuz = matC.kreuzProdukt(vek1D,vek2D);
System.out.println("Ergebnis als Spaltenvektor");
System.out.println(matC.zuString(ergKreuz,true));  // true => Spaltenvektor

System.out.println("v1 x v2 als Zeilenvektor");
System.out.println(matC.zuString(ergKreuz,false)+"\n");  // false => Zeilenvektor

double ergSkalar = matC.skalarProdukt(vek1D,vek2D);
System.out.println("Skalarprodukt v1 o v2 = "+ergSkalar+"\n");


matB = new MatrixAc(2,4,15);
System.out.println("B (zufällig)");
System.out.println(matB.zuString());

System.out.println("rref(B)");
System.out.println(matB.rref().zuString());

System.out.println("Rang(B) = "+matB.rang()+"\n");

double[][] mat = { {4,-4,15 }, { 0,2,-8},{12,6,-5}};
matB = new MatrixAc(mat);
System.out.println("B");
System.out.println(matB.zuString());

System.out.println("B (ref)");
System.out.println(matB.ref(false,true,false).zuString());

System.out.println("mat=\n"+arrayZuString(mat,3,3));


double[][] mat0 = { {0.7,-0.1,-0.1,20 }, { -0.1,0.6,-0.1,40},{-0.1,-0.1,0.9,0}};
matB = new MatrixAc(mat0);
System.out.println("E");
System.out.println(matB.zuString());

System.out.println("E (rref)");
System.out.println(matB.rref().zuString());

System.out.println("Jetzt kommt noch Gauß-Seidel");

double[][] mat00 = { {0.7,-0.1,-0.1 }, { -0.1,0.6,-0.1},{-0.1,-0.1,0.9}};
double[] vek00 = { 20,40,0 };
matB = new MatrixAc(mat00);
System.out.println("mat00");
System.out.println(matB.zuString());

System.out.println("vek00");
System.out.println(matB.zuString(vek00,true));

// Gauss-Seidel is given a tolerance of 1e-12; mat00 has a dominant diagonal (0.7 > 0.2, 0.6 > 0.2,
// 0.9 > 0.2).
double [] vekx = matB.gaussSeidel(vek00,1e-12);

System.out.println("mat00*x=vek00 ==>  Lösungsvektor x nach Gauß-Seidel:");
System.out.println(matB.zuString(vekx,true));

double[][] mat5 = { {2,1,1 }, { 3,2,2},{1,1,2}};
matB = new MatrixAc(mat5);
System.out.println("B");
System.out.println(matB.zuString());

System.out.println("det(B)="+matB.det()+"\n");


matB = new MatrixAc(mat);
System.out.println("B (rref)");
System.out.println(matB.rref().zuString());

System.out.println("Rang = "+matB.rang()+"\n");

double[][] vektorZ = { { 1,3 } };
matZ = new MatrixAc(vektorZ);
System.out.println("matZ");
System.out.println(matZ.zuString());

double[][] vektorS = { { 1 } , { 3 } };
matS = new MatrixAc(vektorS);
System.out.println("matS");
System.out.println(matS.zuString());
System.out.println();

double[] vektor  = {1,3,-4,0};
System.out.println("Vektorlänge="+vektor.length);
matZ= new MatrixAc(vektor,1);
System.out.println("ze="+matZ.getZeilenzahl()+ "  sp="+matZ.getSpaltenzahl());
System.out.println("matZ (Spaltenvektor)");
System.out.println(matZ.zuString());

matS = new MatrixAc(vektor,4);
System.out.println("Vektorlänge="+vektor.length);
System.out.println("ze="+matS.getZeilenzahl()+ "  sp="+matS.getSpaltenzahl());
System.out.println("matS (Zeilenvektor)");
System.out.println(matS.zuString());

System.out.println();

double [] vek1= { 1,2,4,3,6,-2};
MatrixAc matVek1 = new MatrixAc(vek1,3);
System.out.println(matVek1.zuString());
// With 2 instead of 3, the same six values give the other layout.
MatrixAc matVek2 = new MatrixAc(vek1,2); // 1D-Array wird durch Anzahl der Zeilen/Spalten aufgefüllt!
System.out.println(matVek2.zuString());






// "Röntgen" der ref-Funktion

double[][] mat6 = { {2,1,1,-1 }, { 3,2,2,0},{1,1,2,3}};
doubleArrayZuConsole("mat6:",mat6);
double [][]  mat7 = ref(mat6,false,true,true);
doubleArrayZuConsole("rref(mat6):",mat7);

double[][] mat8 = { {2,1,1}, { 3,2,2},{1,1,2}};
doubleArrayZuConsole("mat8:",mat8);

// The three ref calls compare LR without pivoting, LR with pivoting, and LR on the same matrix
// with rows 1 and 2 swapped. In each result the multipliers sit below the diagonal.
double [][] mat9 = ref(mat8,true,false,false);
doubleArrayZuConsole("LR(mat8):",mat9);
double [][]  mat10 = ref(mat8,true,true,false);
doubleArrayZuConsole("LR-piv(mat8):",mat10);




double[][] mat8neu = { {3,2,2}, { 2,1,1},{1,1,2}}; // 1+2 vertauscht
doubleArrayZuConsole("mat8Tausch:",mat8neu);

mat9 = ref(mat8neu,true,false,false);
doubleArrayZuConsole("LR(mat8Tausch):",mat9);





double[][] mat11 = { {1,-5,7, 2}, { 4,-19,27,0},{-2,13,-16,-1}};
doubleArrayZuConsole("mat11:",mat11);
double [][]  mat12= ref(mat11,false,false,true);
doubleArrayZuConsole("rref(mat11):",mat12);
mat12= ref(mat11,false,false,false);
doubleArrayZuConsole("ref(mat11):",mat12);

System.out.println("LR-Zerlegung");
try
{
   // mat11 has 3 rows and 4 columns, so LR throws IllegalArgumentException and only its message is
   // printed.
   mat12= ref(mat11,true,false,false);
   doubleArrayZuConsole("ref(mat11):",mat12);
}
catch (IllegalArgumentException iae)
{
   System.out.println(iae.getMessage());
}



double[][] mat13 = { {48,60,2220}, { 16,21,765},{29,38,1385}};
doubleArrayZuConsole("mat13:",mat13);
System.out.println("ref(true,true,false)");
try
{
   mat12= ref(mat13,true,true,false);
   doubleArrayZuConsole("LR(mat13):",mat12);
}
catch (IllegalArgumentException iae)
{
   System.out.println(iae.getMessage());
}


double[][] mat14 = { {48,60,2220}, { 16,21,765},{29,38,1385},{23,30,1095}};
doubleArrayZuConsole("mat14:",mat14);
System.out.println("ref(false,true,true)");
try
{
   mat12= ref(mat14,false,true,true);
   doubleArrayZuConsole("ref(mat14):",mat12);
}
catch (IllegalArgumentException iae)
{
   System.out.println(iae.getMessage());
}



double[][] mat15={ { 24,0,-12,-12,36}, {  6,6,18,0,18} ,{ 6,18,66,18,24} ,{ -12,0,18,84,-96}};
doubleArrayZuConsole("mat15:",mat15);

System.out.println("ref(false,true,true)");
try
{
   // mat15 has a 24 in the top-left corner, which is the largest value in column 0, so the first
   // step needs no row swap.
   mat12= ref(mat15,false,true,true);
   doubleArrayZuConsole("ref(mat15):",mat12);
}
catch (IllegalArgumentException iae)
{
   System.out.println(iae.getMessage());
}




double[][] mat16 = { {1,1,2,6}, { 1,1,2,9},{1,2,1,8}};
doubleArrayZuConsole("mat16:",mat16);
System.out.println("ref(false,true,true)");
try
{
   // In mat16 the first two rows have the same left part, so column 1 has a zero pivot after
   // elimination. This exercises the zero-pivot search when the column below is also 0.
   mat12= ref(mat16,false,true,true);
   doubleArrayZuConsole("ref(mat16):",mat12);
}
catch (IllegalArgumentException iae)
{
   System.out.println(iae.getMessage());
}


// Test Determinante
double [][] matRosserOCTAVE={


{611,196,-192,407,-8,-52,-49,29},
{196,899,113,-192,-71,-43,-8,-44},
{-192,113,899,196,61,49,8,52},
{407,-192,196,611,8,44,59,-23},
{-8,-71,61,8,411,-599,208,208},
{-52,-43,49,44,-599,411,208,208},
{-49,-8,8,59,208,208,99,-911},
{29,-44,52,-23,208,208,-911,99}};

matB = new MatrixAc(matRosserOCTAVE);
doubleArrayZuConsole("matRosserOCTAVE:",matRosserOCTAVE);
System.out.println("det(B)="+matB.det()+"\n");



}
} // MatrixAcTesten
