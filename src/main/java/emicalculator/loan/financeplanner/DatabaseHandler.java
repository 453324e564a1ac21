/*
 * Stores saved loan results in the SQLite table "contacts" of database "contactsManager", with
 * columns id, principleamount, finterest and period, all but id stored as TEXT. addLoanResult
 * inserts one row, getAllLoanResults reads every row back into a list, and deleteRecord and
 * deleteAllRecords remove one row or all of them. Each method opens a connection through the
 * helper and keeps it in the shared db field, which the next call replaces.
 */
package emicalculator.loan.financeplanner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "contactsManager";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String KEY_ID = "id";
    private static final String KEY_LOAN_AMOUNT = "principleamount";
    private static final String KEY_EMI = "emi";
    private static final String KEY_INTEREST = "finterest";
    private static final String KEY_PERIOD = "period";
    private static final String KEY_TOTAL_PAYMENT = "total_payment";
    private static final String KEY_TOTAL_INTEREST = "total_interest";
    SQLiteDatabase db;

    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION runs onUpgrade, which drops and recreates the table and deletes
        // all saved rows.
        super(context, DatabaseHandler.DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_CONTACTS_TABLE = "CREATE TABLE "
                + TABLE_CONTACTS
                + "("
                + KEY_ID
                + " INTEGER PRIMARY KEY,"
                + KEY_LOAN_AMOUNT
                + " TEXT,"
                + KEY_INTEREST
                + " TEXT,"
                + KEY_PERIOD
                + " TEXT)";
        db.execSQL(CREATE_CONTACTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        // Create tables again
        onCreate(db);
    }

    public void addLoanResult(saveloan_result loanResult) {
        db = getReadableDatabase();
        ContentValues cvalues = new ContentValues();

        cvalues.put(KEY_LOAN_AMOUNT, String.valueOf(loanResult.getLoan_amount()));
        cvalues.put(KEY_INTEREST, String.valueOf(loanResult.getInterest()));
        cvalues.put(KEY_PERIOD, loanResult.getPeriod());
        // id is left out, so SQLite assigns the next rowid because the column is declared INTEGER
        // PRIMARY KEY.
        db.insert(TABLE_CONTACTS, null, cvalues);
        db.close(); // Closing database connection
    }

    public List<saveloan_result> getAllLoanResults() {
        List<saveloan_result> loanResults = new ArrayList<saveloan_result>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CONTACTS;
        db = getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                saveloan_result loanResult = new saveloan_result();
                // Indexes 0 to 3 follow the CREATE TABLE column order, so changing that order
                // breaks this mapping; id is read as text and parsed, and it is always a whole
                // number because rowids are integers.
                loanResult.setID(Integer.parseInt(cursor.getString(0)));
                loanResult.setLoan_amount(cursor.getString(1));
                loanResult.setInterest(cursor.getString(2));
                loanResult.setPeriod(cursor.getString(3));

                loanResults.add(loanResult);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return loanResults;
    }

    public void deleteRecord(int id) {
        db = getReadableDatabase();
        // id is an int, so only digits reach the SQL; the column's integer affinity turns the
        // quoted text into a number before comparing, so it matches the stored id. An id with no
        // row deletes nothing.
        db.execSQL("delete from" + " " + TABLE_CONTACTS + " " + "where id = " + "'" + id + "'");
        db.close();
    }

    public void deleteAllRecords() {
        db = getReadableDatabase();
        db.execSQL("delete from" + " " + TABLE_CONTACTS);
        db.close();
    }

}
