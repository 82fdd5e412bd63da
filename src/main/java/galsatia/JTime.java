/*
 * Swing panel for picking a time of day with an hour spinner, a minute spinner and an AM/PM combo
 * box, returned as a java.sql.Time. The constructor builds the generated layout, then replaces the
 * placeholder spinner models with a minute list "00" to "60" and an hour list 1 to 24. The hour
 * listener keeps the combo on AM below 12 and on PM from 12 up, and the minute listener wraps 60
 * back to 00. getHora reads both spinners as text, while setHora pushes a Date's hour and minute
 * into whichever JTime is passed to it.
 */
package galsatia;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JSpinner;
import javax.swing.SpinnerListModel;

public class JTime extends javax.swing.JPanel {

    //H{variables}
    private int ini, fin;
    //H{constructor}
    /**
     * Creates new form JTime
     */
    public JTime() {
        // initComponents must run first, because both fill methods replace the models of spinners
        // it creates.
        initComponents();
        llenarMinutos();// Llena el spinner de minutos
        Horario(1, 24);// horario de 01 - 24 horas
    }
    //H{methodos}

    private void llenarMinutos() {
        // The 61 slots hold "00" to "60". The extra "60" entry is caught by c_MinStateChanged and
        // turned back into "00". Entries are strings, so a value read back is always two-digit
        // text, e.g. index 7 gives "07".
        String[] minutos = new String[61];
        minutos[0] = "00";
        minutos[1] = "01";
        minutos[2] = "02";
        minutos[3] = "03";
        minutos[4] = "04";
        minutos[5] = "05";
        minutos[6] = "06";
        minutos[7] = "07";
        minutos[8] = "08";
        minutos[9] = "09";
        // From 10 on, String.valueOf already gives two digits.
        for (int i = 10; i < minutos.length; i++) {
            minutos[i] = (String.valueOf(i));
        }
        c_Min.setModel(new SpinnerListModel(minutos));
        // Read-only editor, so a minute can only come from the list above. It is made after
        // setModel because it takes the spinner's value only when it is created.
        c_Min.setEditor(new JSpinner.DefaultEditor(c_Min));
    }

    /**
     * Rebuilds the hour spinner with Integer entries from inicio to fin inclusive. For example,
     * Horario(1, 24) gives 24 entries and selects 1, which the AM/PM update then marks AM. When
     * inicio is greater than fin the list is empty, and SpinnerListModel rejects it with
     * IllegalArgumentException.
     */
    public void Horario(int inicio, int fin) {
        List hora = new ArrayList();
        for (int i = inicio; i < (fin + 1); i++) {
            hora.add(i);
        }
        c_Hora.setModel(new SpinnerListModel(hora));
        // The default editor shows the value without letting the user type, so only list entries
        // can be chosen; made after setModel, it shows inicio.
        c_Hora.setEditor(new JSpinner.DefaultEditor(c_Hora));
        // setModel fires no change event, so the AM/PM combo is set here.
        c_HoraStateChanged(null);
    }

    /**
     * Replaces the whole border. A null inner border takes the look-and-feel default, so the
     * etched border and the colour set in initComponents are not kept.
     */
    public void setTitulo(String titulo) {
        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(
                null, titulo,
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Segoe UI Historic", java.awt.Font.BOLD, 18)));
    }
    
    /**
     * Joins the two spinner values into text such as "14:05" and parses it with the HH:mm pattern.
     * The pattern has no date fields, so the result lies on the format's default day in the
     * default time zone. On a ParseException the error is logged and null is returned, so callers
     * must check for null.
     */
    public java.util.Date getHora() {        
        String hora = c_Hora.getValue().toString() + ":"
                + c_Min.getValue().toString();
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            java.util.Date d1 = format.parse(hora);
            return new java.sql.Time(d1.getTime());
        } catch (ParseException ex) {
            Logger.getLogger(JTime.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * Works on reloj, which need not be this panel, and reads the hour and minute through the
     * deprecated Date getters in the default time zone. A value is set only when it appears in the
     * target's list, because SpinnerListModel throws IllegalArgumentException for values outside
     * it. An hour missing from the list, such as 0 with the 1 to 24 range, leaves that spinner
     * unchanged.
     */
    public void setHora(java.util.Date hora, JTime reloj) {
        SpinnerListModel modeloH = (SpinnerListModel) reloj.c_Hora.getModel();
        SpinnerListModel modeloM = (SpinnerListModel) reloj.c_Min.getModel();
        List listaH = modeloH.getList();
        List listaM = modeloM.getList();
        for (int j = 0; j < listaH.size(); j++) {
            // Compares as text so the match works whatever object type the list holds. setValue
            // then passes a boxed Integer, which equals the Integer entries Horario adds.
            if (listaH.get(j).toString().equals(String.valueOf(hora.getHours()))) {
                reloj.c_Hora.setValue(hora.getHours());
            }
        }
        for (int i = 0; i < listaM.size(); i++) {
            // Minutes below 10 are padded to match the list's strings, e.g. 5 becomes "05".
            // Without the padding, 5 would never match and the minute would stay as it was.
            if (String.valueOf(hora.getMinutes()).length() < 2) {
                if (listaM.get(i).toString().equals("0" + String.valueOf(hora.getMinutes()))) {
                    reloj.c_Min.setValue("0" + hora.getMinutes());
                }
            } else {
                if (listaM.get(i).toString().equals(String.valueOf(hora.getMinutes()))) {
                   reloj.c_Min.setValue(String.valueOf(hora.getMinutes()));
                }
            }
        }
    }

    /**
     * @return the c_Hora
     */
    private JSpinner getC_Hora() {
        return c_Hora;
    }

    /**
     * @return the c_Min
     */
    private JSpinner getC_Min() {
        return c_Min;
    }

    /**
     * This method is called from within the constructor to initialize the
     * form. WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        title_Hora = new javax.swing.JLabel();
        c_Hora = new javax.swing.JSpinner();
        L1 = new javax.swing.JLabel();
        title_Minutos = new javax.swing.JLabel();
        c_Min = new javax.swing.JSpinner();
        comboxAM_PM = new javax.swing.JComboBox<>();

        setLayout(new java.awt.BorderLayout());

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(
            javax.swing.BorderFactory.createEtchedBorder(), "Hora Cita",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION,
                new java.awt.Font("Segoe UI Historic", 1, 18), new java.awt.Color(51, 51, 51)));

        title_Hora.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        title_Hora.setForeground(new java.awt.Color(51, 51, 51));
        title_Hora.setText("Hora");

        // Placeholder model holding an empty string. The constructor replaces it before any value
        // is parsed, since Integer.parseInt("") in the listener would throw.
        c_Hora.setModel(new javax.swing.SpinnerListModel(new String[] {""}));
        c_Hora.setAutoscrolls(true);
        c_Hora.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        c_Hora.setFocusable(false);
        c_Hora.setRequestFocusEnabled(false);
        c_Hora.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                c_HoraStateChanged(evt);
            }
        });

        L1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        L1.setText(":");

        title_Minutos.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        title_Minutos.setForeground(new java.awt.Color(51, 51, 51));
        title_Minutos.setText("Minutos");

        // Same placeholder as the hour spinner; llenarMinutos swaps in the real list.
        c_Min.setModel(new javax.swing.SpinnerListModel(new String[] {""}));
        c_Min.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        c_Min.setRequestFocusEnabled(false);
        c_Min.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                c_MinStateChanged(evt);
            }
        });

        comboxAM_PM.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "AM", "PM" }));

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(title_Hora)
                        .addGap(37, 37, 37)
                        .addComponent(title_Minutos))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(c_Hora, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(4, 4, 4)
                        .addComponent(L1)
                        .addGap(6, 6, 6)
                        .addComponent(c_Min, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(comboxAM_PM, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(11, 11, 11)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(title_Hora)
                    .addComponent(title_Minutos))
                .addGap(7, 7, 7)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(c_Hora, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(2, 2, 2)
                        .addComponent(L1, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(c_Min, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(comboxAM_PM, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        add(jPanel1, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Any hour of 12 or more shows PM, so 12 and 24 both show PM and 1 to 11 show AM. evt is not
     * read, which lets Horario call this with null.
     */
    private void c_HoraStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_c_HoraStateChanged
        int num = Integer.parseInt(c_Hora.getValue().toString());
        if (num > 11) {
            comboxAM_PM.setSelectedItem("PM");
        } else {
            comboxAM_PM.setSelectedItem("AM");
        }
    }//GEN-LAST:event_c_HoraStateChanged

    /**
     * Setting "00" fires this listener again. That second pass parses 0 and changes nothing, so
     * the wrap does not loop.
     */
    private void c_MinStateChanged(javax.swing.event.ChangeEvent evt) {//GEN-FIRST:event_c_MinStateChanged
        int min = Integer.parseInt(c_Min.getValue().toString());
        if (min == 60) {
            c_Min.setValue("00");
        }
    }//GEN-LAST:event_c_MinStateChanged


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel L1;
    /**
     * After Horario it holds Integer entries, so its value is read through toString.
     */
    private javax.swing.JSpinner c_Hora;
    /**
     * After llenarMinutos it holds two-digit String entries.
     */
    private javax.swing.JSpinner c_Min;
    private javax.swing.JComboBox<String> comboxAM_PM;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JLabel title_Hora;
    private javax.swing.JLabel title_Minutos;
    // End of variables declaration//GEN-END:variables
}
