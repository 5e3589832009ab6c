/*
 * Reads an XML resource made of entry elements, each with a key and a value, into an ordered
 * string map on a background thread and passes the map to the listener on the main thread.
 */
package com.dalvano.MobileBanking.Utilities;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XMLMapParser extends AsyncTask<Void, Void, Map<String, String>> {

    private Context context;
    private int xmlResId;
    private IParserListener listener;

    public interface IParserListener {
        void onParsed(Map<String, String> map);
    }

    public XMLMapParser(Context context, int xmlResId, IParserListener listener) {
        this.context = context;
        this.xmlResId = xmlResId;
        this.listener = listener;
    }

    @Override
    public Map<String, String> doInBackground(Void... params) {
        return parseXml(context, xmlResId);
    }

    @Override
    public void onPostExecute(Map<String, String> result) {
        if (listener != null)
            listener.onParsed(result);
    }


    /**
     * Acts on end tags only: text is remembered as it is read, a closing key or value tag stores
     * that text, and a closing entry tag puts the current pair, so an entry whose key text is a
     * and value text is 1 adds a=1.
     */
    private Map<String, String> parseXml(Context context, int xmlResId) {

        //Helper constants
        final String ENTRY = "entry";
        final String KEY = "key";
        final String VALUE = "value";

        //Values collection to store strings
        Map<String, String> stringMap = new LinkedHashMap<>();

        XmlResourceParser xmlParser = context.getResources().getXml(xmlResId);

        try {
            // Steps past the start of the document before the loop reads events.
            xmlParser.next();
            String currentTag;
            // Key, value and text carry over between entries, so an entry missing a key or value,
            // or a tag with no text, reuses what was read before.
            String currentKey = "";
            String currentValue = "";
            String currentText = "";

            int eventType = xmlParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                currentTag = xmlParser.getName();
                switch(eventType) {
                    case XmlPullParser.TEXT:
                        currentText = xmlParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        //Add the entry to the collection, or remember the key or value just read
                        if (currentTag.equalsIgnoreCase(ENTRY)) {
                            stringMap.put(currentKey, currentValue);
                        }
                        else if (currentTag.equalsIgnoreCase(KEY)) {
                            // Only keys have the two-character sequence backslash-n turned into a
                            // newline; values are kept as written.
                            currentKey = currentText.replace("\\n", "\n"); //Replace newline identifiers when necessary
                        }
                        else if (currentTag.equalsIgnoreCase(VALUE)) {
                            currentValue = currentText;
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlParser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // A parse or read error stops the loop, and the entries read so far are returned; the
            // finally block closes the parser in either case.
            e.printStackTrace();
        } finally {
            xmlParser.close();
        }

        return stringMap;
    }
}
