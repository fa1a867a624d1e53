package com.garsanor.renfehorarios.util;

import android.util.Log;

import androidx.fragment.app.FragmentTransaction;

import org.ksoap2.transport.HttpTransportSE;

import java.util.Locale;

/**
 * Small helpers shared by the screens and the SOAP client.
 */
public class FragmentTransactionHelper {

    private static final String TAG = "FragmentTransactionHelper";

    /**
     * Gives the transaction the platform's open transition; no animation resources are needed.
     */
    public static void prepareTransaction(FragmentTransaction transaction) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    /**
     * Station names arrive in capitals: each word keeps its first letter in capitals and the rest
     * goes to lower case, so "MADRID-PUERTA DE ATOCHA" becomes "Madrid-Puerta De Atocha".
     */
    public static String formatText(String text) {
        StringBuilder formatted = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toLowerCase(Locale.getDefault()).toCharArray()) {
            formatted.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = !Character.isLetterOrDigit(c);
        }
        return formatted.toString();
    }

    /**
     * Logs the request and response that the transport exchanged with the given service path.
     */
    public static void logTransport(String path, HttpTransportSE transport) {
        Log.d(TAG, path + "\nREQUEST: " + transport.requestDump + "\nRESPONSE: " + transport.responseDump);
    }
}
