/*
 * Tests JTime by reaching into its private Swing children: the helpers take the titled panel that
 * is the clock's first component and pick out the hour and minute spinners, the AM/PM combo and
 * the border title. Each test builds a fresh clock, drives the spinners or the public setters,
 * then checks both the displayed text and the model values.
 */
package galsatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.awt.Component;
import java.sql.Time;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.border.TitledBorder;
import org.junit.Test;

public class JTimeTest {

    //H{ayudantes}
    /**
     * The spinners and the combo are private: they are found among the children of the titled
     * panel, the hour spinner before the minute spinner.
     */
    private static Component[] partes(JTime reloj) {
        // Assumes child 0 is a JPanel, so another layout fails here with ClassCastException.
        return ((JPanel) reloj.getComponent(0)).getComponents();
    }

    private static JSpinner spinner(JTime reloj, int n) {
        for (Component c : partes(reloj)) {
            // Because of the short-circuit, n counts down only on spinners, so n = 1 skips the
            // first spinner and returns the second; if there are too few spinners the method
            // returns null.
            if (c instanceof JSpinner && n-- == 0) {
                return (JSpinner) c;
            }
        }
        return null;
    }

    private static Object amPm(JTime reloj) {
        for (Component c : partes(reloj)) {
            if (c instanceof JComboBox) {
                return ((JComboBox) c).getSelectedItem();
            }
        }
        return null;
    }

    /** What the field shows, not the model's value. */
    private static String campo(JSpinner s) {
        // Compares as text because hour values are Integers and minute values are Strings, such as
        // 7 and "30".
        return ((JSpinner.DefaultEditor) s.getEditor()).getTextField().getText();
    }

    private static String titulo(JTime reloj) {
        return ((TitledBorder) ((JPanel) reloj.getComponent(0)).getBorder()).getTitle();
    }

    @Test
    public void muestraUnaHoraConMinutosYAm() {
        JTime reloj = new JTime();
        assertEquals("Hora Cita", titulo(reloj));
        assertEquals("1", campo(spinner(reloj, 0)));
        assertEquals("00", campo(spinner(reloj, 1)));
        assertEquals("AM", amPm(reloj));
    }

    @Test
    public void laHoraRecorreLaListaYElComboLaSigue() {
        JTime reloj = new JTime();
        JSpinner hora = spinner(reloj, 0);
        assertFalse(((JSpinner.DefaultEditor) hora.getEditor()).getTextField().isEditable());
        // Eleven steps from the default 1 land on 12, where the combo switches to PM; one step
        // back to 11 brings back AM.
        for (int i = 1; i < 12; i++) {
            hora.setValue(hora.getNextValue());
        }
        assertEquals("12", campo(hora));
        assertEquals("PM", amPm(reloj));
        hora.setValue(hora.getPreviousValue());
        assertEquals("AM", amPm(reloj));
        hora.setValue(24);
        // 24 ends the default list without wrapping, unlike the minutes.
        assertNull(hora.getNextValue());
    }

    @Test
    public void losMinutosPasanDe59A00() {
        JSpinner min = spinner(new JTime(), 1);
        min.setValue("59");
        min.setValue(min.getNextValue());
        assertEquals("00", min.getValue());
        assertEquals("00", campo(min));
    }

    @Test
    public void getHoraDaLaHoraElegida() {
        JTime reloj = new JTime();
        spinner(reloj, 0).setValue(13);
        spinner(reloj, 1).setValue("05");
        assertEquals("13:05:00", reloj.getHora().toString());
        spinner(reloj, 0).setValue(24);
        spinner(reloj, 1).setValue("00");
        // Hour 24 maps to midnight, 00:00:00.
        assertEquals("00:00:00", reloj.getHora().toString());
    }

    @Test
    public void setHoraMueveOtroReloj() {
        JTime reloj = new JTime();
        // setHora moves the clock passed as its second argument, not the one it is called on.
        new JTime().setHora(Time.valueOf("14:07:00"), reloj);
        assertEquals("14", campo(spinner(reloj, 0)));
        assertEquals("07", campo(spinner(reloj, 1)));
        assertEquals("PM", amPm(reloj));
    }

    @Test
    public void horarioCambiaLaLista() {
        JTime reloj = new JTime();
        reloj.Horario(13, 20);
        JSpinner hora = spinner(reloj, 0);
        assertEquals("13", campo(hora));
        assertEquals("PM", amPm(reloj));
        hora.setValue(20);
        assertNull(hora.getNextValue());
    }

    @Test
    public void setTituloCambiaElBorde() {
        JTime reloj = new JTime();
        reloj.setTitulo("Hora Salida");
        assertEquals("Hora Salida", titulo(reloj));
    }

    @Test
    public void valoresFueraDeLaLista() {
        JTime reloj = new JTime();
        reloj.Horario(7, 22);
        reloj.setHora(Time.valueOf("23:30:00"), reloj);
        // 23 is outside 7 to 22, so the hour stays at the list's first value while the minutes
        // still take "30".
        assertEquals(7, spinner(reloj, 0).getValue());
        assertEquals("30", spinner(reloj, 1).getValue());
        // A start after the end is rejected.
        assertThrows(IllegalArgumentException.class, () -> reloj.Horario(5, 1));
    }
}
