/*
 * Shows a JTime clock limited to hours 7 to 22 in a window, optionally preset from an HH:mm
 * argument; pressing OK prints the chosen time.
 */
import galsatia.JTime;
import java.text.SimpleDateFormat;
import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * A host program's part: java -cp target/classes example/JTimeExample.java [HH:mm]
 */
public class JTimeExample {

    public static void main(String[] args) throws Exception {
        JTime reloj = new JTime();
        reloj.setTitulo("Hora Salida");
        reloj.Horario(7, 22);
        if (args.length > 0) {
            // Bad input makes parse throw ParseException out of main; an out-of-range hour such as
            // 23:30 keeps hour 7 but still sets minutes to 30.
            reloj.setHora(new SimpleDateFormat("HH:mm").parse(args[0]), reloj);
        }
        JButton ok = new JButton("OK");
        ok.addActionListener(e -> System.out.println(reloj.getHora()));
        JFrame ventana = new JFrame("JTime");
        ventana.add(reloj);
        ventana.add(ok, java.awt.BorderLayout.SOUTH);
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ventana.pack();
        ventana.setVisible(true);
    }
}
