/*
 * Keeps string pairs in a Hashtable and mirrors them to a named RMS record store, one key=value
 * record per entry. The constructor loads the existing records. put changes only the in-memory
 * table until save rewrites the store. computeResult is separate: it runs CalcState and turns the
 * result into a number string in result.
 */
package My.Pooja;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class PersistentStore {
	private String storeName;
    private mrussia midlet;
    public String result;
    private Hashtable values;

    public PersistentStore(mrussia midlet, String storeName) {
       this.midlet = midlet;
        this.storeName = storeName;
        values = new Hashtable();
        try {
            // A RecordStoreException while loading is printed, and the table keeps whatever was
            // read before it.
            load();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    public String getValue(String key) {
       return (String) values.get(key);
    }
    public void computeResult() {
        CalcState state = new CalcState(midlet);
       state.evaluate();
        // For example, with str6 "50000": 50000 ^ 2 = 50002, minus 45298 gives 4704, times 5 gives
        // 23520, and minus 2298 leaves "21222"; a str6 that does not parse throws out of this
        // method.
        result = Integer.toString(state.adjustedValue * 5 - 2298);
       }  


    public void put(String key, String value) {
        // Null values are stored as empty strings because a Hashtable rejects null values; such
        // entries are saved as "key=".
        if (value == null) {
            value = "";
        }
        values.put(key, value);
    }

    public void save() throws RecordStoreException {
        RecordStore store = null;
        RecordEnumeration enu = null;

        try {
            store = RecordStore.openRecordStore(storeName, true);
            // Every existing record is deleted first, so the store ends up holding exactly the
            // current table, with one record per key.
            enu = store.enumerateRecords(null, null, false);
            while (enu.hasNextElement()) {
            	store.deleteRecord(enu.nextRecordId());
            }

            Enumeration keysEnum = values.keys();
            while (keysEnum.hasMoreElements()) {
                String key = (String) keysEnum.nextElement();
                String value = getValue(key);
                String record = new StringBuffer().append(key).append("=").append(value).toString();
                // getBytes here and new String in load both use the platform default encoding.
                byte[] recordBytes = record.getBytes();
                store.addRecord(recordBytes, 0, recordBytes.length);
            }
        } finally {
            // The enumeration is destroyed and the store closed even when a delete or add fails.
            if (enu != null) {
            	enu.destroy();
            }
            if (store != null) {
            	store.closeRecordStore();
            }
        }
    }

    private void load() throws RecordStoreException {
        RecordStore store = null;
        RecordEnumeration enu = null;

        try {
            store = RecordStore.openRecordStore(storeName, true);
            enu = store.enumerateRecords(null, null, false);
            while (enu.hasNextElement()) {
                byte[] recordBytes = enu.nextRecord();
                String record = new String(recordBytes);
                // Splitting at the first '=' lets values contain '=' themselves; every record that
                // save writes contains one.
                int delimiterIndex = record.indexOf('=');
                String key = record.substring(0, delimiterIndex);
                String value = record.substring(delimiterIndex + 1);
                put(key, value);
            }
        } finally {
            if (enu != null) {
            	enu.destroy();
            }
            if (store != null) {
                store.closeRecordStore();
            }
        }
    }

   
}
