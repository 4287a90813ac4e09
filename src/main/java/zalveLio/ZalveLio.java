/*
 * A Swing window for matrix arithmetic with three grids of text fields for the matrices A, B and
 * the result C, all placed by absolute coordinates. Typed values of A and B are read into MatrixAc
 * objects by tfZuMat. The operation chosen in comboBoxBerechneC computes matC, and the C grid is
 * then rebuilt from matC. The sizes zeX/spX must always describe the current tfX arrays, so any
 * change of a matrix first removes the old grid with loescheAltesMatrixFeldX, then replaces the
 * matrix, then rebuilds the grid with erzeugeNeuesMatrixFeldX, which also updates the sizes and
 * restacks the panels. Text can also be turned into character codes in A and back from C, and C
 * and det(A) can be shown as approximate fractions.
 */
package zalveLio;

import bruecheTools.BruchLong;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import quarorel.MatrixAc;


/**
 * Main window; the matrices, their grids and every setting live in instance fields shared by the
 * constructor and the Swing listeners.
 */
public class ZalveLio extends JFrame {
	private static final long serialVersionUID = 1L;
	private  String C_VERSION="V 1.17   (C) Muster 04-2013 bis 03-2020";
	private JPanel contentPane;

	/**
	 * Builds the frame on the event dispatch thread; setLocationRelativeTo(null) centres it on the
	 * screen after it becomes visible.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					final ZalveLio frame = new ZalveLio();
					frame.setVisible(true);
					frame.setLocationRelativeTo(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
  
    /**
     * Read-only hint area telling the user that fractions are accepted and how large maxDim is.
     */
    JTextArea taInfo = new JTextArea();  
 
 
    /**
     * Row count of A; like the other sizes below it must equal the dimensions of the matching
     * text-field array, because the removal loops walk the arrays with these counts.
     */
    private int zeA=2;
	private int spA=3,zeB=2,spB=3,zeC=2,spC=3;
 	/**
 	 * Exponent for C=A^n, changed only by the pruefeExponent listener, which accepts 2 to 999.
 	 */
 	private int expo=2;
 	/**
 	 * Scalar for C=s∙A, kept as a decimal after the pruefeSkalarS listener has converted any
 	 * fraction.
 	 */
 	private double skalarS= 2.5;
 	
 	/**
 	 * Last determinant of A, shown either as a decimal or, through detAlsBruch, as an approximate
 	 * fraction.
 	 */
 	private double detA=0;
 	private int rangA=0;
 	boolean bruchDarstellung=false;
 	
	/**
	 * Layout values in pixels; zellenBreite is a width unit from 3 to 20 and each field is 8
	 * pixels per unit wide, so the start value 9 gives 72-pixel fields, and each panel height is
	 * derived from its row count.
	 */
	int 
	    maxDim=15, minZellenBreite=3, maxZellenBreite=20, zellenBreite=9,     
	    breiteTF=8*zellenBreite,	hoeheTF=18, 
	    yOffset=90,
	    hoehePanelA,hoehePanelB,hoehePanelC;
 	
  	/**
  	 * Current content pane width; the start value only lasts until the first resize event or grid
  	 * build.
  	 */
  	int breiteCP=800;
 
	private final JComboBox<String> comboBoxBerechneC = new JComboBox<String>();
  	/**
  	 * The position of each entry is the case number in berechneC, for example index 6 is C=A^n and
  	 * index 16 is det(A), so reordering here needs the same change there.
  	 */
  	private final String[] berechneCFeld =	{"C=rref(A)","C=ref(A)","C=ref(A)+piv","C=ref(A)+rw","C=L|R (A)","C=L|R (A)+piv","C=A^n","C=A^T","C=A^-1",	"C=A\u2219B","C=B\u2219A","C=A+B","C=s\u2219A","C=A.B skalar","C=AxB","C=A","det(A)" }; 
	
	private final JComboBox<String> comboBoxBeispiele = new JComboBox<String>();
 	/**
 	 * Index order matches the cases of beispielNachA; only index 5 fills both A and B.
 	 */
 	private final String[] beispieleFeld = {"A=Beispiel1","A=Beispiel2","A=Beispiel3","A=Beispiel4","A=Beispiel5", "A;B=Beispiel6","A=Beispiel7","A=Beispiel8","A=Beispiel9","A=Beispiel10","A=Beispiel11"};
 	
	private final JLabel lblZellenbreite = new JLabel("Zellenbreite"); 
	private final JComboBox<Integer> comboBoxZellenbreite = new JComboBox<Integer>();
 	
    private final JButton btnBerechneC = new JButton("\u2714");  
    private final JButton btnE= new JButton("E");
    private final JButton btnN = new JButton("N");
    private final JButton btnZ = new JButton("Z");
    private final JButton btnAerweitertMitB = new JButton("A|B");
    private final JButton btnCnachA = new JButton("C\u279dA");
    
    private final JButton btnBruchDarstellung= new JButton("Bruch");
    private final JButton btnDezimalDarstellung= new JButton("Dezi");
    
    /**
     * Source text for the character-code conversion into A and target text for the conversion back
     * from C.
     */
    private final JTextField tfCodierText = new JTextField("Beispieltext");
    private final JButton btnAsciiNachA= new JButton("ansi\u279dA");
    private final JButton btnCnachAscii= new JButton("C\u279dansi");
    
   
 	
    private final JPanel panelA = new JPanel();   
    private final JPanel panelB = new JPanel();
    private final JPanel panelC = new JPanel();
    
    private final JLabel lblZeilen = new JLabel("Zeilen");
 	private final JTextField tfZeA = new JTextField(String.valueOf(zeA));
    private final JLabel lblSpalten = new JLabel("Spalten");
 	private final JTextField tfSpA= new JTextField(String.valueOf(spA));
    private final JLabel lblExponentN = new JLabel("Exponent n =");
 	private final JTextField tfExponent = new JTextField(String.valueOf(expo));
    private final JLabel lblSkalarS = new JLabel("Skalar s =");
 	private final JTextField tfSkalarS=  new JTextField(String.valueOf(skalarS));
 	
   	private final JTextField tfRangA=  new JTextField();
   	private final JTextField tfDetA=  new JTextField();
   	
    private final JTextField tfZeB = new JTextField(String.valueOf(zeB));
    private final JTextField tfSpB = new JTextField(String.valueOf(spB));
    private final JLabel lblZeilenB = new JLabel("Zeilen");
    private final JLabel lblSpaltenB = new JLabel("Spalten");
  
 	   	 
 	/**
 	 * Model of A; its values are refreshed from the text fields only through tfZuMat, so fields
 	 * and model may differ until a computation runs.
 	 */
 	private MatrixAc matA=new MatrixAc(zeA,spA);
	private JTextField[][] tfA;
 	private MatrixAc matB=new MatrixAc(zeB,spB);
  	private JTextField[][] tfB;
  	/**
  	 * Result matrix; conversions and C→A always read this object, not the text shown in tfC.
  	 */
  	private MatrixAc matC=new MatrixAc(zeC,spC);
	private JTextField[][] tfC;
	
	/**
	 * Tolerance handed to BruchLong when a decimal is turned into an approximate fraction for
	 * display.
	 */
	double eps=1e-13;

	/**
	 * Builds every control with fixed bounds on null layouts, hooks up the listeners and builds
	 * the three grids last from the initial 2×3 matrices.
	 */
	public ZalveLio() {
		
		setTitle("QuarorelTool   "+C_VERSION); 
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 750, 425);
		contentPane = new JPanel();
		contentPane.setBackground(new Color(255, 250, 240));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
    addComponentListener(new  ComponentAdapter()	{
    			public void componentResized(ComponentEvent arg0) {
    				// Only the panel widths follow the window; heights keep the values computed at
    				// the last grid build, and the 5 and 10 pixel offsets are the gaps between the
    				// stacked panels.
    				breiteCP=contentPane.getWidth();   	           					
    				panelA.setBounds(4,yOffset,breiteCP-8, hoehePanelA);
    				panelB.setBounds(4,yOffset+5+hoehePanelA,breiteCP-8, hoehePanelB);	
    				panelC.setBounds(4,yOffset+10+hoehePanelA+hoehePanelB,breiteCP-8, hoehePanelC);
    				}			
    			});	
		
	    panelA.setLayout(null);
	    panelA.setBorder(new TitledBorder(null, "   Matrix A   ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    panelA.setBackground(new Color(240, 248, 255));
	    panelA.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    contentPane.add(panelA);
	 
	    
	   panelB.setLayout(null);
	   panelB.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    panelB.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "   Matrix B  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    panelB.setBackground(new Color(240, 255, 240));
	    contentPane.add(panelB);
	 
	    panelC.setLayout(null);
	    panelC.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    panelC.setBorder(new TitledBorder(UIManager.getBorder("TitledBorder.border"), "   ErgebnisMatrix C  ", TitledBorder.LEADING, TitledBorder.TOP, null, null));
	    panelC.setBackground(new Color(255, 240, 245));
	    contentPane.add(panelC);
	 	    
		      
	    comboBoxBerechneC.setBounds(3,2,96,18);
	    comboBoxBerechneC.setFont(new Font("Arial", Font.PLAIN, 10));
	    comboBoxBerechneC.setBackground(new Color(255, 250, 205));
	    for(int i = 0;i<berechneCFeld.length; i++) 
	                     comboBoxBerechneC.addItem(berechneCFeld[i]);	                
	    comboBoxBerechneC.setMaximumRowCount(berechneCFeld.length); 
	    // The computation runs only through the check button, so this combo box needs no listener.
	    comboBoxBerechneC.setSelectedIndex(0);
	    contentPane.add(comboBoxBerechneC); 
	    
	    btnBerechneC.setForeground(new Color(46, 139, 87));
	    btnBerechneC.setFont(new Font("Serif", Font.PLAIN, 11));       
        btnBerechneC.setBounds(25,23, 45, 18); 
        btnBerechneC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent arg0) { 
					  berechneC();		
			}   
		});
        contentPane.add(btnBerechneC);
                    
        
	    btnE.setToolTipText("A=Einheitsmatrix");
	    btnE.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnE.setBounds(110,2, 42, 17); 
	    btnE.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// For a non-square A the button does nothing and shows no message.
				if(matA.istQuadratisch()) berechneE();
			}
	    		
	    });
	    contentPane.add(btnE);
	    
    	btnZ.setToolTipText("A mit Zufallszahlen f\ufffdllen");
    	btnZ.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnZ.setBounds(110,38, 42, 17); 
	    btnZ.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
					  berechneZufZahlen();
			}
	    });
	    contentPane.add(btnZ);
    
	    btnN.setToolTipText("A=Nullmatrix");
	    btnN.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnN.setBounds(110,20, 42, 17); 
	    btnN.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
					   berechneN();	
			}
	    });              
	    contentPane.add(btnN);
	    
	    btnAerweitertMitB.setToolTipText("A mit B erweitern");
	    btnAerweitertMitB.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnAerweitertMitB.setBounds(155,2, 57, 17); 
	    btnAerweitertMitB.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
					   erweitereAmitB();	
			}
	    });	    
	    contentPane.add(btnAerweitertMitB);
	    
	    btnCnachA.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnCnachA.setBounds(154,20, 60, 17); 
	    btnCnachA.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
					   kopiereCnachA();	
			}
	    });	    
	    contentPane.add(btnCnachA);
	    
	    comboBoxBeispiele.setBounds(218,3,96,18);
	    comboBoxBeispiele.setFont(new Font("Arial", Font.PLAIN, 10));
	    comboBoxBeispiele.setBackground(new Color(255, 250, 205));
	    for(int i = 0;i<beispieleFeld.length; i++) 
	                     comboBoxBeispiele.addItem(beispieleFeld[i]);	                
	    comboBoxBeispiele.setMaximumRowCount(beispieleFeld.length); 
	    // Selection is set before the listener is attached, so building the window does not load
	    // an example into A.
	    comboBoxBeispiele.setSelectedIndex(0);
	    comboBoxBeispiele.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
					  beispielNachA();	
			}
	    });
	    contentPane.add(comboBoxBeispiele);      
   
			   	
	    lblZellenbreite.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    lblZellenbreite.setBounds(332, 4, 60, 14);
	    contentPane.add(lblZellenbreite);
	    comboBoxZellenbreite.setBounds(340,21,40,18);
	    comboBoxZellenbreite.setFont(new Font("Arial", Font.PLAIN, 10));
	    comboBoxZellenbreite.setBackground(new Color(255, 250, 205));	   
	    // Fills the widths 3 to 20, that is 18 entries, matching the row count set below.
	    for(int i = minZellenBreite;i<1+maxZellenBreite; i++) 
	                     comboBoxZellenbreite.addItem(i);	                
	    comboBoxZellenbreite.setMaximumRowCount(1+maxZellenBreite-minZellenBreite );
	    // Preselects the initial zellenBreite; the listener turns the index back into the width.
	    comboBoxZellenbreite.setSelectedIndex(zellenBreite-minZellenBreite);
	    comboBoxZellenbreite.addItemListener(new ItemListener() {
			@Override
			public void itemStateChanged(ItemEvent e) {   
				// Index 6, for example, gives width 9 and fields 72 pixels wide.
				zellenBreite=minZellenBreite+comboBoxZellenbreite.getSelectedIndex();
				breiteTF=8*zellenBreite;	      
				// All grids are removed and rebuilt because existing text fields keep their old
				// bounds. Removal must come first, since it walks tfA, tfB and tfC using the old
				// zeX/spX sizes. The typed values of A and B are read back before.
				tfZuMat(tfA,matA);
				tfZuMat(tfB,matB);
				loescheAlleFelder();				
				erzeugeAlleFelder();
				   			
		}});
	    contentPane.add(comboBoxZellenbreite); 
     
	    btnBruchDarstellung.setBounds(415, 3, 63, 17);
	    btnBruchDarstellung.setToolTipText("Bruchdarstellung");
	    btnBruchDarstellung.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnBruchDarstellung.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Only C and the determinant switch to fractions; the grids of A and B keep
				// decimal text.
				tfAlsBruch(matC,tfC,true);
				detAlsBruch(true);
				
			}
	    });		    
	    contentPane.add(btnBruchDarstellung);
    
	    btnDezimalDarstellung.setBounds(415, 23, 63, 17);
	    btnDezimalDarstellung.setToolTipText("Dezimaldarstellung");
	    btnDezimalDarstellung.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnDezimalDarstellung.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent arg0) {
				// Rewrites C from the unchanged values in matC, so switching back restores the
				// full decimals.
				tfAlsBruch(matC,tfC,false);
				detAlsBruch(false);
				
			}
	    });		    
	    contentPane.add(btnDezimalDarstellung);
        
		taInfo.setBackground(new Color(176, 224, 230));
		taInfo.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    taInfo.setBounds(550, 4, 173, 35);
	    taInfo.setText("Br\u00FCche wie -3/11 sind erlaubt\r\nmax. Zeilen- und Spaltenzahl = "+maxDim);
	    contentPane.add(taInfo);
	    
	    tfCodierText.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 12));
	    tfCodierText.setText("Beispieltext zum Codieren per Matrixmultiplikation");
	    tfCodierText.setBounds(3,60, 500, 18);
	    contentPane.add(tfCodierText);
	    
	    btnAsciiNachA.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnAsciiNachA.setBounds(510, 60, 68, 17);
	    btnAsciiNachA.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				uniCodeNachA();				
			}
	    });		    
	    contentPane.add(btnAsciiNachA);
	   
	    btnCnachAscii.setFont(new Font("Serif", Font.PLAIN, 10));
	    btnCnachAscii.setBounds(580, 60, 68, 17);
	    btnCnachAscii.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				matCnachUniCode();				
			}
	    });		    
	    contentPane.add(btnCnachAscii);    
	    
	    // Rank and determinant fields sit inside panel A and are written only by the program.
	    tfRangA.setText("rang(A)=");
	    tfRangA.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    tfRangA.setEditable(false);
	    tfRangA.setBackground(new Color(255, 255, 204));
	    tfRangA.setBounds(425,15,85,20);
	    panelA.add(tfRangA);
	    
	    tfDetA.setText("det(A)=");
	    tfDetA.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    tfDetA.setEditable(false);
	    tfDetA.setBackground(new Color(255, 255, 204));
	    tfDetA.setBounds(520,15,181,20); 
	    panelA.add(tfDetA);
	  	  
	   lblZeilen.setBounds(30, 20, 35, 14);
	   panelA.add(lblZeilen);
	   lblZeilen.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   tfZeA.setBounds(5, 18, 22, 18);
	   tfZeA.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   panelA.add(tfZeA);
	   // Each pruefe call attaches one focus listener, so these methods must run once per field.
	   pruefeTFzeA();
	       	    
	   lblSpalten.setBounds(100, 20, 40, 14);
	   panelA.add(lblSpalten);
	   lblSpalten.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   tfSpA.setBounds(75, 18, 22, 18);
	   tfSpA.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   panelA.add(tfSpA);
	   pruefeTFspA(); 
	       
	   lblExponentN.setBounds(170, 20, 65, 14);
	   panelA.add(lblExponentN);
	   lblExponentN.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   tfExponent.setBounds(235,18,28,18);
	   tfExponent.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   panelA.add(tfExponent);
	   pruefeExponent();
	    
	   lblSkalarS.setBounds(290,20,50,14);
	   panelA.add(lblSkalarS);
	   lblSkalarS.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   tfSkalarS.setBounds(345,18,70,18);
	   tfSkalarS.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   panelA.add(tfSkalarS);
	   pruefeSkalarS();
	   
	   lblZeilenB.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    lblZeilenB.setBounds(30, 21, 35, 14);
	    panelB.add(lblZeilenB);
       tfZeB.setFont(new Font("SansSerif", Font.PLAIN, 11));
	   tfZeB.setBounds(5, 18, 22, 18);
	   panelB.add(tfZeB);
       pruefeTFzeB(); 
       
	   lblSpaltenB.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    lblSpaltenB.setBounds(100, 21, 40, 14);
	    panelB.add(lblSpaltenB);
	    tfSpB.setFont(new Font("SansSerif", Font.PLAIN, 11));
	    tfSpB.setBounds(75, 18, 22, 18);
	    panelB.add(tfSpB);
	    pruefeTFspB();  
	    
 	    // Grids come last because their positions depend on the panel heights computed while they
 	    // are built.
 	    erzeugeAlleFelder();
		
	}
	
	/**
	 * Inclusive range test: with bounds 1 and 15, 15 passes and 16 fails.
	 */
	public boolean imBereich(int k,int k1,int k2) {
		if (k>=k1&&k<=k2) 
		return true; 
		else return false;}
	
    /**
     * Validates the row count of A when focus leaves the field; non-numeric text or a count
     * outside 1 to maxDim sends focus back to the field and leaves A unchanged.
     */
    public void pruefeTFzeA() {	    
	  tfZeA.addFocusListener(new FocusAdapter() {
   		@Override
 		public void focusGained(FocusEvent e) {
   	    		tfZeA.selectAll();
		}
   		@Override
		public void focusLost(FocusEvent e) {
    		try{
    			int ze=Integer.parseInt(tfZeA.getText());  
    			if (!imBereich(ze,1,maxDim)) throw new NumberFormatException();
    			if (ze!=zeA) {
    			  // Removal must precede the new matrix because it walks tfA with the old zeA/spA;
    			  // the new matrix gets only the sizes, not the old entries.
    			  loescheAltesMatrixFeldA();   			
    			  matA=new MatrixAc(ze, matA.getSpaltenzahl());  
    			  erzeugeNeuesMatrixFeldA();     			  
    			}
    		}catch(NumberFormatException nfe) { 
    			tfZeA.requestFocus();
     		} 
    	}});
	}
    
    /**
     * Same check for the row count of B, keeping its column count.
     */
    public void pruefeTFzeB() {	    
  	  tfZeB.addFocusListener(new FocusAdapter() {	   		
  	 						  
     		@Override
   	 		public void focusGained(FocusEvent e) {
     	    		tfZeB.selectAll();
  			}
     		@Override
  			public void focusLost(FocusEvent e) {
      		try{
      			int ze=Integer.parseInt(tfZeB.getText());   			
      			if (!imBereich(ze,1,maxDim)) throw new NumberFormatException();
      			if (ze!=zeB) {
      			  loescheAltesMatrixFeldB();       			 
      			  matB=new MatrixAc(ze, matB.getSpaltenzahl());      			
      			  erzeugeNeuesMatrixFeldB();     			 
      			}
      		}catch(NumberFormatException nfe) {
       			tfZeB.requestFocus(); 			
       		} 
      	}});
	}
  
  /**
   * Same check for the column count of A, keeping its row count.
   */
  public void pruefeTFspA() {	    
	  tfSpA.addFocusListener(new FocusAdapter() {
   		@Override
 		public void focusGained(FocusEvent e) {
   	    		tfSpA.selectAll();
		}
   		@Override
		public void focusLost(FocusEvent e) {
    		try{
    			int sp=Integer.parseInt(tfSpA.getText());
    			if (!imBereich(sp,1,maxDim)) throw new NumberFormatException();
    			if (sp!=spA) {
    			  loescheAltesMatrixFeldA();       			
    			  matA=new MatrixAc(matA.getZeilenzahl(),sp);      			
    			  erzeugeNeuesMatrixFeldA();     			  
    			}
    		}catch(NumberFormatException nfe) {    			
      			tfSpA.requestFocus(); 			
      		} 
    	}});
	}
  
  /**
   * Same check for the column count of B, keeping its row count.
   */
  public void pruefeTFspB() {	    
	  tfSpB.addFocusListener(new FocusAdapter() {
   		@Override
 		public void focusGained(FocusEvent e) {
   	    		tfSpB.selectAll();
		}
   		@Override
		public void focusLost(FocusEvent e) {
    		try{
    			int sp=Integer.parseInt(tfSpB.getText());
    			if (!imBereich(sp,1,maxDim)) throw new NumberFormatException();
    			if (sp!=spB) {			
    			  loescheAltesMatrixFeldB();         			 
    			  matB=new MatrixAc(matB.getZeilenzahl(),sp);        			
    			  erzeugeNeuesMatrixFeldB();        			
     			}
    		}catch(NumberFormatException nfe) {    			     			
      			tfSpB.requestFocus(); 			
      		} 
    	}});
	}
    
    /**
     * On focus loss the field must hold an integer; otherwise focus returns to it and expo keeps
     * its old value.
     */
    public void pruefeExponent() {	    
  	  tfExponent.addFocusListener(new FocusAdapter() {
     		@Override
   		public void focusGained(FocusEvent e) {
     	    		tfExponent.selectAll();
  		}
     		@Override
   		public void focusLost(FocusEvent e) {
      		try{
      				int n=Integer.parseInt(tfExponent.getText());
      			    // A value outside 2..999 is not taken; focus is forced back.
      			    if (!imBereich(n,2,999)) throw new NumberFormatException(); 
      			    expo=n;
      		}catch(NumberFormatException nfe) {
       			tfExponent.requestFocus(); 			
       		} 
      	}});
	}
    
    /**
     * On focus loss commas become dots, blanks are dropped and a fraction is turned into a
     * decimal; the normalised text is written back before parsing, so "1/4" appears as "0.25".
     */
    public void pruefeSkalarS() {	    
  	  tfSkalarS.addFocusListener(new FocusAdapter() {
     	@Override
   		public void focusGained(FocusEvent e) {
     	    		tfSkalarS.selectAll();
  		}
     	@Override
   		public void focusLost(FocusEvent e) {
      		try{
      			 String s=tfSkalarS.getText().trim().replace(",",".").replace(" ","");
      		     // A slash in the first position, as in "/3", is not treated as a fraction, so
      		     // parsing fails and focus returns with skalarS unchanged.
      		     if(s.indexOf('/') > 0)s=sBruchZuDezi(s);
      		     tfSkalarS.setText(s);
      		     skalarS=Double.parseDouble(tfSkalarS.getText());
      		}catch(NumberFormatException nfe) {
       			tfSkalarS.requestFocus(); 			
       		} 
      	}});
	}
    
   /**
    * Needs tfA to still hold zeA×spA fields; repaint clears the removed fields from the screen.
    */
   public void loescheAltesMatrixFeldA() {		   
 		  for (int i=0;i<zeA;i++)
 		  for(int k=0;k<spA;k++) panelA.remove(tfA[i][k]);
 		  panelA.repaint();
 	}
   public void loescheAltesMatrixFeldB() {	      
 		  for (int i=0;i<zeB;i++)
 		  for(int k=0;k<spB;k++) panelB.remove(tfB[i][k]);
 		  panelB.repaint();
 	}
   
   public void loescheAltesMatrixFeldC() {	      
 		  for (int i=0;i<zeC;i++)
 		  for(int k=0;k<spC;k++) panelC.remove(tfC[i][k]);
 		  panelC.repaint();
 	}
   
   	/**
   	 * Converts "p/q" to decimal text, for example "-3/11" becomes "-0.2727...". If either part is
   	 * not a long, or is missing as in "5/", the input is returned unchanged so the caller's
   	 * Double.parseDouble rejects it. A zero denominator gives Infinity or NaN instead of an error.
   	 */
   	public   String sBruchZuDezi(String s) {    		
         // The limit -1 keeps trailing empty parts, so "5/" yields an empty denominator that makes
         // parseLong fail and the text come back unchanged.
         String [] feld=s.split("/",-1);  
         double dezi;
	     // Multiplying by 1.0 forces floating-point division, so "1/4" gives 0.25 instead of 0.
	     try{	dezi=1.0*Long.parseLong(feld[0])/Long.parseLong(feld[1]);  }
	     catch(NumberFormatException nfe){ 	 return s; }   		  
    	return ""+dezi; 		
   	}
    
   /**
    * Attaches the validation listener to one grid cell; the listener takes its field from the
    * event source, so the array and indexes matter only for choosing the field.
    */
   public void  pruefeEingaben(JTextField[][] tf, int i,int k) {	   
	     tf[i][k].addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
     	    		((JTextField)e.getSource()).selectAll();
 			}
			@Override
			public void focusLost(FocusEvent evt ) {
				JTextField tf=(JTextField)evt.getSource();
				try{
				   	// The same normalisation as for the scalar; the parsed value is discarded and
				   	// serves only to reject bad text, while the number stays in the field until
				   	// tfZuMat reads it.
				   	String s=tf.getText().trim().replace(",",".").replace(" ","");
    			    if(s.indexOf('/') > 0)s=sBruchZuDezi(s);
    			     tf.setText(s);
    			     // Moves the view to the start so long decimals show their leading digits.
    			     tf.setCaretPosition(0);
       				 Double.parseDouble(tf.getText());
     				}catch(NumberFormatException nfe){ 
    					tf.requestFocus(); }   
           	}
    	  });
	}
  	  	
   /**
    * Syncs zeA/spA and the size fields with matA, sets the panel height to 50 plus 19 per row (2
    * rows give 88), and moves B and C down because the panels are stacked.
    */
   public void erzeugeNeuesMatrixFeldA() {
	   zeA=matA.getZeilenzahl();
	   spA=matA.getSpaltenzahl();
		tfZeA.setText(String.valueOf(zeA));
		tfSpA.setText(String.valueOf(spA));
		hoehePanelA=50+zeA*(hoeheTF+1); 
		panelA.setBounds(4,yOffset,breiteCP-8, hoehePanelA);
		panelB.setBounds(4,yOffset+5+hoehePanelA,breiteCP-8, hoehePanelB);
		panelC.setBounds(4,yOffset+10+hoehePanelA+hoehePanelB,breiteCP-8, hoehePanelC);
		tfA=new JTextField[zeA][spA];
	   for (int i=0;i<zeA;i++) { 
		   for(int k=0;k<spA;k++) {		   
			   tfA[i][k]= new JTextField("0");
			   tfA[i][k].setText( String.valueOf(matA.getElem(i,k)));
   			   tfA[i][k].setCaretPosition(0); 
   			   // Cells are spaced one pixel apart: column k starts at 5+k*(breiteTF+1), row i at
   			   // 42+i*19.
   			   tfA[i][k].setBounds(5+k*(breiteTF+1), 42+i*(hoeheTF+1), breiteTF, hoeheTF);
			   tfA[i][k].setFont(new Font("SansSerif", Font.PLAIN, 11));
			   panelA.add(tfA[i][k]);	
			   pruefeEingaben(tfA,i,k);
		   }
	   }	
	}
   
   /**
    * Same as for A, but only the B and C panels need moving.
    */
   public void erzeugeNeuesMatrixFeldB() {
	   zeB=matB.getZeilenzahl();
	   spB=matB.getSpaltenzahl();
		tfZeB.setText(String.valueOf(zeB));
		tfSpB.setText(String.valueOf(spB));
		hoehePanelB=50+zeB*(hoeheTF+1); 
		panelB.setBounds(4,yOffset+5+hoehePanelA,breiteCP-8, hoehePanelB);
		panelC.setBounds(4,yOffset+10+hoehePanelA+hoehePanelB,breiteCP-8, hoehePanelC);
		tfB=new JTextField[zeB][spB];
	   for (int i=0;i<zeB;i++) { 
		   for(int k=0;k<spB;k++) {		   
			   tfB[i][k]= new JTextField("0");
			   tfB[i][k].setText( String.valueOf(matB.getElem(i,k)));
			   tfB[i][k].setCaretPosition(0);
			   tfB[i][k].setBounds(5+k*(breiteTF+1), 42+i*(hoeheTF+1), breiteTF, hoeheTF);
			   tfB[i][k].setFont(new Font("SansSerif", Font.PLAIN, 11));
			   panelB.add(tfB[i][k]);		  
			   pruefeEingaben(tfB,i,k);
		   }
	   }	
	}
   
   /**
    * C gets a smaller header, 30 pixels of panel height and a top offset of 20, and no validation
    * listener, since its text is never read back into matC.
    */
   public void erzeugeNeuesMatrixFeldC() {
	   zeC=matC.getZeilenzahl();
	   spC=matC.getSpaltenzahl();
	 	hoehePanelC=30+zeC*(hoeheTF+1); 
	 	panelC.setBounds(4,yOffset+hoehePanelA+hoehePanelB+10,breiteCP-8, hoehePanelC);
		tfC=new JTextField[zeC][spC];
	   for (int i=0;i<zeC;i++) { 
		   for(int k=0;k<spC;k++) {		   
			   tfC[i][k]= new JTextField("0");
			   tfC[i][k].setText( String.valueOf(matC.getElem(i,k)));
			   tfC[i][k].setCaretPosition(0);
			   tfC[i][k].setBounds(5+k*(breiteTF+1), 20+i*(hoeheTF+1), breiteTF, hoeheTF);
			   tfC[i][k].setFont(new Font("SansSerif", Font.PLAIN, 11));
			   panelC.add(tfC[i][k]);		  		 
		   }
	   }	
	}
    
   /**
    * Removes all three grids; must run while the sizes still describe the current arrays.
    */
   public void loescheAlleFelder() {
	      loescheAltesMatrixFeldA();
	      loescheAltesMatrixFeldB();            
	      loescheAltesMatrixFeldC(); 
 	  }
   
   /**
    * Rebuilds all three grids in stacking order, so each panel is placed below the one built
    * before it.
    */
   public void erzeugeAlleFelder() {
	      erzeugeNeuesMatrixFeldA();
	      erzeugeNeuesMatrixFeldB();
	      erzeugeNeuesMatrixFeldC();
 	  }
   
 
   // baut die Textfelder der durch s benannten Matrix neu auf
   public void matZuTf(String s, MatrixAc mat, JTextField[][] tf) {
	      // Only the name picks the grid; any name other than "A" or "B" rebuilds C, and the
	      // caller must already have removed that grid.
	      if(s.equals("A")) erzeugeNeuesMatrixFeldA();
	      else
	      if(s.equals("B")) erzeugeNeuesMatrixFeldB();
	      else
	      erzeugeNeuesMatrixFeldC();
	      
	}
  
   /**
    * Loops over the size of mat, so tf must have at least that many cells; each must hold plain
    * decimal text, since parseDouble otherwise throws NumberFormatException to the caller.
    */
   public void tfZuMat(JTextField[][] tf,MatrixAc mat) {
	     for (int i=0;i<mat.getZeilenzahl();i++)
	 	  for(int k=0;k<mat.getSpaltenzahl();k++) 
	             mat.setElem(i,k,Double.parseDouble(tf[i][k].getText()));
	     
	}
    
   /**
    * Modal error dialog with no parent, centred on the screen.
    */
   public void fehlerMeldung(String sErr) { 		   
	       	JOptionPane.showMessageDialog(null,sErr, "Fehler", JOptionPane.ERROR_MESSAGE);
	} 
	/**
	 * Reads A and B from their fields first so the operation sees what was typed, and removes the
	 * old C grid before the matching case builds the new one; in the error branches and in case 16
	 * the C panel stays empty while matC and tfC keep the previous result.
	 */
	public void berechneC() {
									
		    tfZuMat(tfA,matA);
			tfZuMat(tfB,matB);
			loescheAltesMatrixFeldC();						
	     	switch (comboBoxBerechneC.getSelectedIndex())  {
	     		
				case 0:
					     matC=matA.rref();
					     matZuTf("C",matC, tfC);
					     break;
				
				case 1:
							 matC=matA.ref(false,false,false);
							 matZuTf("C",matC, tfC);
							 break;
					     	     
				case 2:
					     	matC=matA.ref(false,true,false);
					     	matZuTf("C",matC, tfC);
					     	break;      
				case 3:
					    matC=matA.ref(false,false,true);
						matZuTf("C",matC, tfC);
						break;      
				
				case 4:
						if(!matA.istQuadratisch()){fehlerMeldung("Matrix ist nicht quadratisch ! ");break;}
					    matC=matA.ref(true,false,false);
						matZuTf("C",matC, tfC);
						break;
				case 5:
						if(!matA.istQuadratisch()){fehlerMeldung("Matrix ist nicht quadratisch ! ");break;}
						matC=matA.ref(true,true,false);
					    matZuTf("C",matC, tfC);
					    break;
						
				case 6:
						if(!matA.istQuadratisch()){fehlerMeldung("Matrix ist nicht quadratisch ! ");break;}
						  matC=matA.hoch(expo);
						  matZuTf("C",matC, tfC);
						  break;
				case 7:
					      matC=matA.transponierte();
					      matZuTf("C",matC, tfC);
					      break;
				
				case 8:
				     		// NumberFormatException is a subclass of IllegalArgumentException, so
				     		// the first catch takes it and both show the exception message.
				     		try{ matC=matA.inverse(); 
						        matZuTf("C",matC, tfC);
				     	      }catch(NumberFormatException nfe){  fehlerMeldung(nfe.getMessage());
				     	      }catch(IllegalArgumentException iae){ fehlerMeldung(iae.getMessage());} 
					   	         break; 
				
				case 9:
						     if(!matA.dimMalOK(matB)){fehlerMeldung("spA muss gleich zeB sein ! ");break;}
						     matC=matA.mal(matB);
							 matZuTf("C",matC, tfC);					 
					         break;											     
				
				case 10:
						if(!matB.dimMalOK(matA)){fehlerMeldung("spB muss gleich zeA sein ! ");break;}
						     matC=matB.mal(matA);
							 matZuTf("C",matC, tfC);					 
					         break;
					         
				case 11:
						 if(!matA.dimPlusOK(matB)){ fehlerMeldung("Spalten- und Zeilenzahlen m\u00FCssen \u00FCbereinstimmen ! ");break;}			
				         matC=matA.plus(matB);						
						 matZuTf("C",matC, tfC);
						 break;
						        	         
				case 12:
					  matC=matA.mal(skalarS);
				      matZuTf("C",matC, tfC);
				      break;	
				
				case 13:
					if(!matA.dimSkalarProdOK(matB)){fehlerMeldung("Spalten- bzw. Zeilenzahlen falsch ! ");break;}		  
					 // The scalar product becomes a 1×1 C so that it appears in the result grid.
					 matC=new MatrixAc(1,1,matA.skalarProdukt(matB));
					 matZuTf("C",matC, tfC);
					 break;                 
					
				case 14:
					if(!matA.dimKreuzProdOK(matB)){fehlerMeldung("Spalten- bzw. Zeilenzahlen falsch ! ");break;}
				     		   	matC=matA.kreuzProdukt(matB);						
			  					matZuTf("C",matC, tfC);
				     	        break;
		 
	            case 15:
					  matC=matA.getMatKopie();
					  matZuTf("C",matC, tfC);
					  break;		
			
			    case 16:
				     	// The determinant text written here is replaced by the same decimal text
				     	// after the switch.
				     	try{  detA=matA.det0();
						    tfDetA.setText("det(A)="+detA); 					       
              		     }catch(IllegalArgumentException iae){ fehlerMeldung(iae.getMessage());  } 
					   	break;			
				}
					
				 // Rank and determinant of A are refreshed after every operation, whichever case
				 // ran.
				 rangA =matA.rang();
				 tfRangA.setText("rang(A)="+rangA);
				
				 // If det0 throws, its message is shown and detA keeps its previous value.
				 try{  detA=matA.det0();
				        detAlsBruch(false);
	              	    }catch(IllegalArgumentException iae){  fehlerMeldung(iae.getMessage());} 
				
		}
	/**
	 * NaN is written out directly; other values are approximated by a fraction within eps, and
	 * false shows the plain decimal.
	 */
	public void detAlsBruch(boolean bruch) {
		if(bruch) {
			if(Double.isNaN(detA))tfDetA.setText("det(A)=NaN");
			else
		    tfDetA.setText("det(A)="+new BruchLong().dezZahlZuApproxBruch(detA, eps).brZuString());
		}
		else tfDetA.setText("det(A)="+detA);
		tfDetA.setCaretPosition(0);
		
	}
	 
	/**
	 * Rewrites only the text of the cells from the values in mat; mat is not changed, so a later
	 * decimal view is exact again.
	 */
	public  void tfAlsBruch(MatrixAc mat,JTextField[][] tf,boolean bruch) {
		for (int i=0;i<mat.getZeilenzahl();i++){
		 	  for(int k=0;k<mat.getSpaltenzahl();k++){ 
		 		  double tmp=mat.getElem(i,k);
		 		  if(bruch)
		 		      tf[i][k].setText(new BruchLong().dezZahlZuApproxBruch(tmp, eps).brZuString());
		 		  else
		 		      tf[i][k].setText(String.valueOf(tmp));
		 		  
		 		  tf[i][k].setCaretPosition(0);
		 	}
		 }
	 }
	
	 /**
	  * Called only for a square A, so zeA is also its column count.
	  */
	 public void berechneE() {
		   	loescheAltesMatrixFeldA();	
		    matA=MatrixAc.matE(zeA);
		   	matZuTf("A",matA, tfA);					 
	}
		 
	/**
	 * Replaces A by MatrixAc.matN of the same size.
	 */
	public void berechneN() {
		 	loescheAltesMatrixFeldA();	
		 	matA=MatrixAc.matN(zeA,spA);
		 	matZuTf("A",matA, tfA);					 
	}
		  
	/**
	 * The third argument 100 is passed on unchanged; the button tooltip calls the result random
	 * numbers.
	 */
	public void berechneZufZahlen() {
	 		loescheAltesMatrixFeldA();   			
	    	matA=new MatrixAc(zeA,spA,100);       					
	        matZuTf("A",matA, tfA);				 
	}
		 
	 /**
	  * Takes the size and values from matC, so fraction text shown in C has no effect on A.
	  */
	 public void kopiereCnachA() {
		 loescheAltesMatrixFeldA();	
		 matA=matC.getMatKopie();
		 matZuTf("A",matA, tfA);					 
	}
		 
	 /**
	  * Both checks run before anything is changed, for example rows 3 and 3 with columns 10 and 6
	  * give 16 > 15 and are rejected.
	  */
	 public void erweitereAmitB() {
      		if(matA.getZeilenzahl()!=matB.getZeilenzahl()){
      				   fehlerMeldung("Zeilenzahlen m\u00FCssen \u00FCbereinstimmen ! "); return;} 
      		 if(matA.getSpaltenzahl()+matB.getSpaltenzahl()>maxDim){
     			     fehlerMeldung("Gesamtspaltenzahl zu gro\u00DF ! "); return;} 		 
 			  
			// Typed values are read back first because the new A is built from both models.
			tfZuMat(tfA,matA);
			tfZuMat(tfB,matB);
			loescheAltesMatrixFeldA();	
     				

 			 matA=matA.erweitertMit(matB);		 
 			 matZuTf("A",matA, tfA);		
			 
	}
	
	/**
	 * Removes the A grid first, builds matA from the chosen literal array and rebuilds the A grid
	 * at the end; in case 5 B is also replaced and its grid rebuilt inside the case.
	 */
	public void beispielNachA() { 
		loescheAltesMatrixFeldA();	
		double[][] a,b,c,d,e,f,g,h,s,i;	  	
	    String[][] sHilbert;
	    double[][] matHilbert;
	  
			switch (comboBoxBeispiele.getSelectedIndex())  { 																				
					case 0:
					    a=new double[][]{{1, -5, 7, 2},{4, -19, 27, 0},{-2, 13, -16, -1}};							
						matA=new MatrixAc(a);
				        break;
				        
					case 1: 
				          b=new double[][]{{48, 60,2220},{16, 21, 765},{29, 38, 1385},{23, 30, 1095}};								
						  matA=new MatrixAc(b);
				          break;
					
					case 2:
						   c=new double[][]{{3, -2, 2, 10},{4, 2, -3, 1},{2, -3, 2, 7}};
						   matA=new MatrixAc(c);
						   break;
					
					case 3: 
						   d=new double[][]{{24, 0, -12, -12},{6, 6, 18, 0},{6, 18, 66, 18},{-12, 0, 18, 84}};
						   matA=new MatrixAc(d);
						   break;
						
					case 4: 
				    	  s=new double[][]{{0.5,0.2,0.8},{0.2,0.5,0.1},{0.3,0.3,0.1}};	
				    	  matA=new MatrixAc(s);
				          break;
					    
					case 5:
					    e=new double[][]{{0.3,0.59,0.11},{0.6,-0.28,-0.32},{0.21,-0.52,0.31}};
       				    matA=new MatrixAc(e);
						
					    f=new double[][]{{1,0.95,0.62},{1,-0.28,-0.64},{1,-1.11,1.73}};
       				    loescheAltesMatrixFeldB();	
						matB=new MatrixAc(f); 
						matZuTf("B",matB, tfB);
						break;
					
					case 6:
					    g=new double[][]{{11,0,23,0,91},{0,98, 181,251,947},{482, 0, 6, 0, 982},{3,404,0,624,850}};
						matA=new MatrixAc(g);						
					    break;	
				    
					case 7:
					     i=new double[][]{{0,1,2,8},{1,0,5,16},{2,4,0,10}};
						matA=new MatrixAc(i);		
						break;		
					
					case 8:
					     h=new double[][]{{64919121,-159018721,1},{41869520.5,-102558961,0}}; 
						matA=new MatrixAc(h);				
						break;	 
					
					case 9:
					    double [][] matRosserOCTAVE =  {
					                                      {611,196,-192,407,-8,-52,-49,29},
					                                      { 196,899,113,-192,-71,-43,-8,-44},
					                                      {-192,113,899,196,61,49,8,52},
					                                      {407,-192,196,611,8,44,59,-23},
					                                      {-8,-71,61,8,411,-599,208,208},
					                                      {-52,-43,49,44,-599,411,208,208},
					                                      {-49,-8,8,59,208,208,99,-911},
					                                      {29,-44,52,-23,208,208,-911,99}};
				       matA=new MatrixAc(matRosserOCTAVE);
					   break; 
					   
					case 10:
					     // A 6×6 Hilbert matrix written as fraction strings and converted by
					     // stringZuDouble.
					     sHilbert=new String[][]{{"1","1/2","1/3","1/4","1/5","1/6"}
					                          , {"1/2","1/3","1/4","1/5","1/6","1/7"}
					                          , {"1/3","1/4","1/5","1/6","1/7","1/8"}
					                          , {"1/4","1/5","1/6","1/7","1/8","1/9"}
					                          , {"1/5","1/6","1/7","1/8","1/9","1/10"}
					                          , {"1/6","1/7","1/8","1/9","1/10","1/11"}};
					    matHilbert=stringZuDouble(sHilbert);
					    matA=new MatrixAc(matHilbert);
					   break;
					   
			}
				
				    erzeugeNeuesMatrixFeldA();
	}   			 
	/**
	 * Text without a slash is parsed directly; otherwise numerator and denominator are parsed as
	 * longs and divided, so "1/3" gives 0.333…, and the two parts are also printed to the console.
	 */
	public double bruchZuDouble(String sBruch){
	       if(sBruch.indexOf('/') < 0)   return Double.parseDouble(sBruch);
	       String[] sTmp=sBruch.split("/");
	       System.out.println(sTmp[0]+"   "+sTmp[1]);
	       double zaehler= Long.parseLong(sTmp[0]);
		   double nenner = Long.parseLong(sTmp[1]);	       
	       return zaehler/nenner;		
	  }
	
	/**
	 * The column count is taken from the first row, so every row must be at least that long.
	 */
	public double[][] stringZuDouble(String[][] sMat) { 
		  int zeM=sMat.length, spM=sMat[0].length;
		  double[][] mat=new double[zeM][spM];
		  for(int  ze=0; ze< zeM;ze++)
		   for(int sp=0;sp<spM;sp++)
		      mat[ze][sp]= bruchZuDouble(sMat[ze][sp]);
		  
		  return mat;	
	}
	
	// schreibt die Zeichencodes des Codiertextes zeilenweise in A (spA Spalten)
	public void uniCodeNachA() { 
			  // Each character is stored as its UTF-16 code, for example 'A' as 65.
			  String s=tfCodierText.getText();
			   int len=s.length();  
			   int[]intFeld=new int[len];
			   for(int i=0;i<len;i++) intFeld[i]=s.charAt(i);
			   
			   // The codes are spread over rows of spA columns, so the row count of A depends on
			   // the text length. More rows than maxDim don't fit the grid; A stays as it was.
			   MatrixAc matText=new MatrixAc(intFeld,spA);
			   if (matText.getZeilenzahl()>maxDim){
			        fehlerMeldung("Gesamtzeilenzahl zu gro\u00DF ! "); return;}
			   loescheAltesMatrixFeldA();
			     
			   matA=matText;
				    
			   matZuTf("A",matA, tfA);
	}
 
	/**
	 * Reads matC row by row, rounds each entry and keeps the remainder modulo 65536 so it fits a
	 * char, for example 65.4 → 65 → 'A' and 65601 → 65.
	 */
	public void matCnachUniCode() { 
	     String s="";
		  int intElem;
		  for (int ze=0;ze<zeC;ze++) 
	       for(int sp=0;sp<spC;sp++) {
	    	// Math.round gives a long and the cast to int keeps the low 32 bits; a negative
	    	// remainder such as -1 becomes char 65535.
	    	intElem=(int) (Math.round(matC.getElem(ze,sp)));
		        intElem=intElem%65536;	      
		        s+=String.valueOf((char)intElem);  
	       }
		 tfCodierText.setText(s);
 	}
	
}
