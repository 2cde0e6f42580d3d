/*
 * Parcelable holder for a series id, its name and its list of BookDetail entries.
 */
package com.quadetor.business.module;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.quadetor.business.keepdata.BookDetail;

import java.util.List;

@Keep
public class BookSeries implements Parcelable {

    public List<BookDetail> books;

    public long seriesId;

    public String seriesName;

    @Override
    public String toString() {
        return "BookSeries{"
                + "books="
                + books
                + ", seriesId="
                + seriesId
                + ", seriesName='"
                + seriesName
                + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeToParcel and the Parcel constructor must use the same order (books, id, name), or
        // every later field is read from the wrong bytes.
        dest.writeTypedList(this.books);
        dest.writeLong(this.seriesId);
        dest.writeString(this.seriesName);
    }

    public BookSeries() {
    }

    public BookSeries(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so books can be null
        // after unparceling.
        this.books = in.createTypedArrayList(BookDetail.CREATOR);
        this.seriesId = in.readLong();
        this.seriesName = in.readString();
    }

    public static final Parcelable.Creator<BookSeries> CREATOR = new Parcelable.Creator<BookSeries>() {
        @Override
        public BookSeries createFromParcel(Parcel source) {
            return new BookSeries(source);
        }

        @Override
        public BookSeries[] newArray(int size) {
            return new BookSeries[size];
        }
    };
}
