/*
 * Drives a real ZalveLio window through its Swing components, reached by private field name via
 * reflection, and checks the texts of its grids and result fields. Each test gets a fresh, focused
 * window in start, which ende disposes. Typing goes through tippe, which moves focus away so the
 * field's focus-loss handling runs. Actions go through tue, which runs them on the event thread
 * and records and closes every error dialog shown meanwhile. Matrices are written as compact
 * strings that m parses and gleich compares cell by cell.
 */
package zalveLio;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.*;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Treibt ein echtes ZalveLio-Fenster wie ein Benutzer (braucht ein Display, z.B. xvfb-run). */
class ZalveLioTest {
  /**
   * Dialog text the tests expect whenever A is not square, even for operations other than det.
   */
  static final String DET = "die Determinante ist nur bei quadratischen Quarorel definiert !";
  /**
   * Window under test; it is created on the event thread in start and read from the test thread
   * through f and warteBis.
   */
  ZalveLio z;

  /**
   * Builds and shows the window on the event thread, then waits for focus, because tippe depends
   * on focus moving inside this window.
   */
  @BeforeEach void start() throws Exception {
    SwingUtilities.invokeAndWait(() -> { z = new ZalveLio(); z.setVisible(true); });
    warteBis(() -> z.isFocused());
  }

  @AfterEach void ende() throws Exception { SwingUtilities.invokeAndWait(() -> z.dispose()); }

  /**
   * Reads a private field of the window by name; the unchecked cast lets the caller choose the
   * type, so a wrong type only fails at use with ClassCastException.
   */
  @SuppressWarnings("unchecked")
  <T> T f(String name) throws Exception {
    Field feld = ZalveLio.class.getDeclaredField(name);
    feld.setAccessible(true);
    return (T) feld.get(z);
  }

  /**
   * Evaluates the condition on the event thread every 20 ms, up to 250 times (about five seconds
   * plus run time), and fails the test if it never holds.
   */
  static void warteBis(BooleanSupplier b) throws Exception {
    for (int i = 0; i < 250; i++) {
      boolean[] ok = new boolean[1];
      // The one-element array carries the result out of the lambda run by invokeAndWait.
      SwingUtilities.invokeAndWait(() -> ok[0] = b.getAsBoolean());
      if (ok[0]) return;
      Thread.sleep(20);
    }
    fail("Zustand nicht erreicht");
  }

  /** Führt die Aktion auf dem Event-Thread aus, schließt jeden Fehlerdialog und liefert seine Meldung. */
  List<String> tue(Runnable aktion) throws Exception {
    List<String> meldungen = new ArrayList<>();
    // Uses invokeLater rather than invokeAndWait, because a modal dialog opened by the action
    // would block the test thread and nothing could close it.
    CompletableFuture<Void> fertig = CompletableFuture.runAsync(aktion, SwingUtilities::invokeLater);
    while (!fertig.isDone()) {
      // While the action is unfinished, every showing JDialog must be titled "Fehler"; its
      // JOptionPane message is recorded and the dialog disposed, which lets the blocked action go
      // on.
      for (Window w : Window.getWindows())
        if (w instanceof JDialog d && d.isShowing()) SwingUtilities.invokeAndWait(() -> {
          assertEquals("Fehler", d.getTitle());
          meldungen.add((String) ((JOptionPane) d.getContentPane().getComponent(0)).getMessage());
          d.dispose();
        });
      Thread.sleep(10);
    }
    // get rethrows, wrapped in an ExecutionException, any exception the action threw on the event
    // thread, so it fails the test.
    fertig.get();
    return meldungen;
  }

  /** Tippt text in das Feld und verlässt es, so dass sein FocusListener läuft. */
  void tippe(JTextField tf, String text) throws Exception {
    // The latch is released when tf loses focus, which is when the window's own focus-loss
    // handling for that field gets to run.
    CountDownLatch verlassen = new CountDownLatch(1);
    FocusAdapter l = new FocusAdapter() { public void focusLost(FocusEvent e) { verlassen.countDown(); } };
    // tfCodierText is the field that focus moves to, so leaving tf stays inside the window.
    JTextField anderes = f("tfCodierText");
    SwingUtilities.invokeAndWait(() -> { tf.addFocusListener(l); z.toFront(); tf.requestFocus(); });
    // Text is set only after tf really owns focus, so the following move counts as leaving it.
    warteBis(tf::isFocusOwner);
    SwingUtilities.invokeAndWait(() -> { tf.setText(text); anderes.requestFocusInWindow(); });
    // Waits up to five seconds for the focus loss; the listener is removed afterwards so repeated
    // calls don't pile up listeners.
    assertTrue(verlassen.await(5, TimeUnit.SECONDS));
    SwingUtilities.invokeAndWait(() -> tf.removeFocusListener(l));
  }

  /**
   * Types the row and column counts into tfZe and tfSp of the named matrix. The grid is fetched
   * only afterwards, because a valid size gives a new array, as w2w3 shows. Cell texts are then
   * set directly, without focus events.
   */
  void setze(String mat, String werte) throws Exception {
    double[][] a = m(werte);
    tippe(f("tfZe" + mat), "" + a.length);
    tippe(f("tfSp" + mat), "" + a[0].length);
    JTextField[][] tf = f("tf" + mat);
    SwingUtilities.invokeAndWait(() -> {
      for (int i = 0; i < a.length; i++) for (int k = 0; k < a[0].length; k++) tf[i][k].setText("" + a[i][k]);
    });
  }

  List<String> waehle(String liste, Object eintrag) throws Exception {
    JComboBox<?> cb = f(liste);
    return tue(() -> cb.setSelectedItem(eintrag));
  }

  /**
   * Selects the operation, then clicks the compute button; only the dialogs from the click are
   * returned.
   */
  List<String> rechne(String eintrag) throws Exception {
    waehle("comboBoxBerechneC", eintrag);
    return klick("btnBerechneC");
  }

  List<String> klick(String knopf) throws Exception {
    JButton b = f(knopf);
    return tue(b::doClick);
  }

  /** Matrix aus Text: Zeilen durch ';', Werte durch Leerzeichen getrennt. */
  static double[][] m(String s) {
    String[] zeilen = s.split(";");
    double[][] a = new double[zeilen.length][];
    for (int i = 0; i < a.length; i++)
      a[i] = java.util.Arrays.stream(zeilen[i].trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
    return a;
  }

  /**
   * Reads every cell text, taking the column count from the first row.
   */
  String[][] texte(String mat) throws Exception {
    JTextField[][] tf = f("tf" + mat);
    String[][] t = new String[tf.length][tf[0].length];
    for (int i = 0; i < tf.length; i++) for (int k = 0; k < tf[0].length; k++) t[i][k] = tf[i][k].getText();
    return t;
  }

  /**
   * Compares parsed cell texts with a tolerance of 1e-9, so "0.333333333333" matches 1/3, which
   * differs by about 3.3e-13.
   */
  void gleich(String erwartet, String mat) throws Exception {
    double[][] e = m(erwartet);
    String[][] t = texte(mat);
    assertEquals(e.length, t.length, mat + " Zeilen");
    for (int i = 0; i < e.length; i++) {
      assertEquals(e[i].length, t[i].length, mat + " Spalten");
      for (int k = 0; k < e[i].length; k++) assertEquals(e[i][k], Double.parseDouble(t[i][k]), 1e-9, mat + i + k);
    }
  }

  /**
   * Parses the text after the first '=': "det(A)=5" gives 5. Without '=' indexOf yields -1 and the
   * whole text is parsed.
   */
  double zahlIn(String feld) throws Exception {
    String s = ((JTextField) f(feld)).getText();
    return Double.parseDouble(s.substring(s.indexOf('=') + 1));
  }

  /**
   * Counts text fields in panelC; 0 means C shows no result grid.
   */
  long felderInC() throws Exception {
    return java.util.Arrays.stream(((JPanel) f("panelC")).getComponents()).filter(c -> c instanceof JTextField).count();
  }

  /**
   * All three grids must start as 2x3 zeros.
   */
  @Test void w1StartZeigtDreiNullGitter() throws Exception {
    assertTrue(z.getTitle().startsWith("QuarorelTool   V 1.17"));
    for (String mat : new String[] {"A", "B", "C"})
      assertArrayEquals(new String[][] {{"0.0", "0.0", "0.0"}, {"0.0", "0.0", "0.0"}}, texte(mat));
  }

  @Test void w2w3GroesseVonAundB() throws Exception {
    for (String feld : new String[] {"tfZeA", "tfSpA", "tfZeB", "tfSpB"}) {
      // "tfZeA".substring(4) is "A", the matrix whose grid this field sizes.
      String mat = feld.substring(4);
      JTextField tf = f(feld);
      tippe(tf, "4");
      JTextField[][] gitter = f("tf" + mat);
      assertEquals(4, feld.startsWith("tfZe") ? gitter.length : gitter[0].length, feld);
      // 0, 16 and "x" are rejected: the grid array stays the same and the field takes focus back.
      // The reset to 2 keeps later rounds small.
      for (String falsch : new String[] {"0", "16", "x"}) {
        tippe(tf, falsch);
        warteBis(tf::isFocusOwner);
        assertSame(gitter, f("tf" + mat), feld + " " + falsch);
      }
      tippe(tf, "2");
    }
  }

  @Test void w4ZellenEingabe() throws Exception {
    JTextField[][] a = f("tfA"), b = f("tfB");
    // A decimal comma becomes "1.5", and the fraction -3/11 is stored as its decimal value;
    // invalid text stays put and focus returns to the cell.
    tippe(a[0][0], "1,5");
    tippe(b[0][1], "-3/11");
    assertEquals("1.5", a[0][0].getText());
    assertEquals("-0.2727272727272727", b[0][1].getText());
    for (String falsch : new String[] {"zwei", "5/"}) {
      tippe(a[1][2], falsch);
      warteBis(a[1][2]::isFocusOwner);
      assertEquals(falsch, a[1][2].getText());
    }
    tippe(a[1][2], "2");
  }

  @Test void w5JederEintragBerechnetC() throws Exception {
    String a = "2 1 1; 3 2 2; 1 1 2", e = "1 0 0; 0 1 0; 0 0 1", d = "0.333333333333", v = "1 2 3; 4 5 6";
    String zehnE = "", zehntelE = "";
    // Builds 12x12 matrices 10·E and 0.1·E; String.split drops the empty piece after the last ';',
    // so m sees exactly 12 rows.
    for (int i = 0; i < 12; i++) for (int k = 0; k < 12; k++) {
      zehnE += (i == k ? "10 " : "0 ") + (k == 11 ? ";" : "");
      zehntelE += (i == k ? ".1 " : "0 ") + (k == 11 ? ";" : "");
    }
    String[][] faelle = {
        {"C=rref(A)", a, null, e},
        {"C=ref(A)", a, null, "2 1 1; 0 .5 .5; 0 0 1"},
        {"C=ref(A)+piv", a, null, "3 2 2; 0 -" + d + " -" + d + "; 0 0 1"},
        {"C=ref(A)+rw", a, null, e},
        {"C=ref(A)+rw", "1 1 1; 1 1 1; 0 0 1", null, "1 1 0; 0 0 1; 0 0 0"},
        {"C=L|R (A)", a, null, "2 1 1; 1.5 .5 .5; .5 1 1"},
        {"C=L|R (A)", "1 1 1 1; 1 1 2 2; 1 1 3 4; 1 1 4 5", null, "1 1 1 1; 1 0 1 1; 1 0 2 3; 1 0 1.5 -.5"},
        {"C=L|R (A)+piv", a, null, "3 2 2; 0.666666666667 -" + d + " -" + d + "; " + d + " -1 1"},
        {"C=A^T", a, null, "2 3 1; 1 2 1; 1 2 2"},
        {"C=A^-1", a, null, "2 -1 0; -4 3 -1; 1 -1 1"},
        {"C=A^-1", zehnE, null, zehntelE},
        {"C=A", a, null, a},
        {"C=A\u2219B", v, "1 0; 0 1; 1 1", "4 5; 10 11"},
        {"C=B\u2219A", v, "1 0; 0 1; 1 1", "1 2 3; 4 5 6; 5 7 9"},
        {"C=A+B", v, "1 0 2; 0 1 3", "2 2 5; 4 6 9"},
        {"C=A.B skalar", "1; 3; 4", "3; 0; 2", "11"},
        {"C=AxB", "1; 3; 4", "3; 0; 2", "6; 10; -9"}};
    for (String[] fall : faelle) {
      setze("A", fall[1]);
      if (fall[2] != null) setze("B", fall[2]);
      List<String> meldungen = rechne(fall[0]);
      double[][] am = m(fall[1]);
      // A square A must raise no dialog, and a non-square A exactly the DET dialog.
      assertEquals(am.length == am[0].length ? List.of() : List.of(DET), meldungen, fall[0]);
      gleich(fall[3], "C");
    }
  }

  /**
   * Each failing operation must show the listed message first, trailing spaces included, and leave
   * C without any result fields.
   */
  @Test void w6FehlerLassenCOhneErgebnis() throws Exception {
    String[][] faelle = {
        {"C=L|R (A)", "1 2 3; 4 5 6", null, "Matrix ist nicht quadratisch ! "},
        {"C=L|R (A)+piv", "1 2 3; 4 5 6", null, "Matrix ist nicht quadratisch ! "},
        {"C=A^n", "1 2 3; 4 5 6", null, "Matrix ist nicht quadratisch ! "},
        {"det(A)", "1 2 3; 4 5 6", null, DET},
        {"C=A^-1", "1 2 3; 4 5 6", null, "Matrix muss quadratisch sein !"},
        {"C=A\u2219B", "1 2 3; 4 5 6", "1 2 3; 4 5 6", "spA muss gleich zeB sein ! "},
        {"C=B\u2219A", "1 2 3; 4 5 6", "1 2 3; 4 5 6", "spB muss gleich zeA sein ! "},
        {"C=A+B", "1 2 3; 4 5 6", "1 2; 3 4", "Spalten- und Zeilenzahlen m\u00FCssen \u00FCbereinstimmen ! "},
        {"C=A.B skalar", "1 2 3; 4 5 6", "1 2; 3 4", "Spalten- bzw. Zeilenzahlen falsch ! "},
        {"C=AxB", "1; 2", "1; 2", "Spalten- bzw. Zeilenzahlen falsch ! "},
        {"C=A^-1", "1 2; 2 4", null, "Matrix ist singul\u00E4r !"}};
    for (String[] fall : faelle) {
      setze("A", fall[1]);
      if (fall[2] != null) setze("B", fall[2]);
      List<String> meldungen = rechne(fall[0]);
      assertEquals(fall[3], meldungen.get(0), fall[0]);
      assertEquals(0, felderInC(), fall[0]);
    }
  }

  /**
   * Rank and determinant of A are updated after any computation, not only det. The swap matrix
   * must give -1, so the sign is kept.
   */
  @Test void w7RangUndDetNachJedemHaken_detMitVorzeichen() throws Exception {
    setze("A", "2 1 1; 3 2 2; 1 1 2");
    rechne("C=A^T");
    assertEquals("rang(A)=3", ((JTextField) f("tfRangA")).getText());
    assertEquals(1, zahlIn("tfDetA"), 1e-9);
    setze("A", "0 1; 1 0");
    assertEquals(List.of(), rechne("det(A)"));
    assertEquals(-1, zahlIn("tfDetA"), 1e-9);
    assertEquals("rang(A)=2", ((JTextField) f("tfRangA")).getText());
    setze("A", "1 1 1; 1 1 1; 0 0 1");
    rechne("C=A");
    assertEquals("rang(A)=2", ((JTextField) f("tfRangA")).getText());
  }

  /**
   * A 4x3 A raises the DET dialog, yet ref is still computed, and the rank is 3.
   */
  @Test void mehrZeilenAlsSpalten_refUndRang() throws Exception {
    setze("A", "1 2 3; 4 5 6; 7 8 10; 1 1 1");
    assertEquals(List.of(DET), rechne("C=ref(A)+rw"));
    gleich("1 0 0; 0 1 0; 0 0 1; 0 0 0", "C");
    assertEquals("rang(A)=3", ((JTextField) f("tfRangA")).getText());
    setze("A", "1; 3; 4");
    setze("B", "3; 0; 2");
    assertEquals(List.of(DET), rechne("C=A.B skalar"));
    assertEquals("rang(A)=1", ((JTextField) f("tfRangA")).getText());
  }

  @Test void w8ExponentUndSkalar() throws Exception {
    setze("A", "2 1 1; 3 2 2; 1 1 2");
    JTextField n = f("tfExponent"), s = f("tfSkalarS");
    // 1000 is rejected and focus stays; 3 gives A^3. The scalar field accepts both "1/2" and
    // "2,5".
    tippe(n, "1000");
    warteBis(n::isFocusOwner);
    tippe(n, "3");
    rechne("C=A^n");
    gleich("37 24 30; 66 43 54; 36 24 31", "C");
    tippe(s, "1/2");
    assertEquals("0.5", s.getText());
    rechne("C=s\u2219A");
    gleich("1 .5 .5; 1.5 1 1; .5 .5 1", "C");
    tippe(s, "2,5");
    rechne("C=s\u2219A");
    gleich("5 2.5 2.5; 7.5 5 5; 2.5 2.5 5", "C");
  }

  /**
   * E leaves a non-square A unchanged, and Z must fill A with whole numbers from 0 to 99.
   */
  @Test void w9EinheitsNullUndZufallsmatrix() throws Exception {
    setze("A", "1 2 3; 4 5 6");
    klick("btnE");
    gleich("1 2 3; 4 5 6", "A");
    setze("A", "1 2 3; 4 5 6; 7 8 9");
    klick("btnE");
    gleich("1 0 0; 0 1 0; 0 0 1", "A");
    klick("btnN");
    gleich("0 0 0; 0 0 0; 0 0 0", "A");
    klick("btnZ");
    for (String[] zeile : texte("A")) for (String t : zeile) {
      double w = Double.parseDouble(t);
      assertTrue(w == Math.rint(w) && w >= 0 && w < 100, t);
    }
  }

  @Test void w10AErweitertMitB() throws Exception {
    setze("A", "1 2; 3 4");
    setze("B", "5; 6");
    assertEquals(List.of(), klick("btnAerweitertMitB"));
    gleich("1 2 5; 3 4 6", "A");
    setze("B", "5; 6; 7");
    // B with three rows can't extend a 2-row A. B with 13 columns would give 3+13=16 columns,
    // which is rejected too, and A stays as it was.
    assertEquals(List.of("Zeilenzahlen m\u00FCssen \u00FCbereinstimmen ! "), klick("btnAerweitertMitB"));
    setze("B", "1 2 3 4 5 6 7 8 9 10 11 12 13; 1 2 3 4 5 6 7 8 9 10 11 12 13");
    assertEquals(List.of("Gesamtspaltenzahl zu gro\u00DF ! "), klick("btnAerweitertMitB"));
    gleich("1 2 5; 3 4 6", "A");
  }

  /**
   * The transposed C is copied back into A.
   */
  @Test void w11CNachA() throws Exception {
    setze("A", "1 2 3; 4 5 6");
    rechne("C=A^T");
    klick("btnCnachA");
    gleich("1 4; 2 5; 3 6", "A");
  }

  /**
   * Example entries load A and B; Beispiel11 is 6x6 with 1/11 in its last diagonal cell.
   */
  @Test void w12Beispiele() throws Exception {
    waehle("comboBoxBeispiele", "A;B=Beispiel6");
    gleich("0.3 0.59 0.11; 0.6 -0.28 -0.32; 0.21 -0.52 0.31", "A");
    gleich("1 0.95 0.62; 1 -0.28 -0.64; 1 -1.11 1.73", "B");
    waehle("comboBoxBeispiele", "A=Beispiel11");
    assertEquals(6, texte("A").length);
    assertEquals(0.5, Double.parseDouble(texte("A")[0][1]));
    assertEquals(1.0 / 11, Double.parseDouble(texte("A")[5][5]));
  }

  /**
   * Width 12 must make each cell 96 pixels wide in all three grids, and values typed into A and B
   * must survive the rebuild.
   */
  @Test void w13ZellenbreiteBautAlleGitterNeu() throws Exception {
    waehle("comboBoxBeispiele", "A=Beispiel3");
    tippe(((JTextField[][]) f("tfA"))[0][0], "7");
    tippe(((JTextField[][]) f("tfB"))[1][2], "5");
    waehle("comboBoxZellenbreite", 12);
    for (String mat : new String[] {"A", "B", "C"})
      assertEquals(96, ((JTextField[][]) f("tf" + mat))[0][0].getWidth(), mat);
    gleich("7 -2 2 10; 4 2 -3 1; 2 -3 2 7", "A");
    gleich("0 0 0; 0 0 5", "B");
  }

  /**
   * The fraction view shows the inverse as fifths and the determinant as "det(A)=5"; the decimal
   * view restores the numbers.
   */
  @Test void w14BruchUndDezi() throws Exception {
    setze("A", "3 1; 1 2");
    rechne("C=A^-1");
    klick("btnBruchDarstellung");
    assertArrayEquals(new String[][] {{"2/5", "-1/5"}, {"-1/5", "3/5"}}, texte("C"));
    assertEquals("det(A)=5", ((JTextField) f("tfDetA")).getText());
    klick("btnDezimalDarstellung");
    gleich("0.4 -0.2; -0.2 0.6", "C");
    assertEquals(5, zahlIn("tfDetA"), 1e-9);
  }

  /**
   * "AB" is coded as 65 66 followed by 32. Decoding the copied C gives back "AB ", trailing space
   * included.
   */
  @Test void w15TextCodierung() throws Exception {
    JTextField text = f("tfCodierText");
    SwingUtilities.invokeAndWait(() -> text.setText("AB"));
    klick("btnAsciiNachA");
    gleich("65 66 32", "A");
    rechne("C=A");
    SwingUtilities.invokeAndWait(() -> text.setText(""));
    klick("btnCnachAscii");
    assertEquals("AB ", text.getText());
  }

  /**
   * After a resize, each panel's width must equal the content width minus 8 and exceed 800.
   */
  @Test void w16PanelsFolgenDerBreite() throws Exception {
    tue(() -> z.setSize(900, 500));
    for (String panel : new String[] {"panelA", "panelB", "panelC"}) {
      JPanel p = f(panel);
      warteBis(() -> p.getWidth() == z.getContentPane().getWidth() - 8 && p.getWidth() > 800);
    }
  }
}
