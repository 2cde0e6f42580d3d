/*
 * Data for one classification column of book listings. It is filled either by direct field
 * assignment or by one of three constructors, each setting the style plus a subset of fields: a
 * title-only row, a single-book row, or a list of books. A style of 9 marks a limited-free column.
 */
package com.quadetor.business.module;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.quadetor.business.keepdata.BookDetail;
import com.quadetor.business.keepdata.BookTagInfo;

import java.util.List;

@Keep
public class ClassificationsInfo {
    public static final int FAKE_PULL_TITLE_TYPE = -20;
    public static final int FAKE_PULL_ITEM_TYPE = -21;

    public List<BookDetail> bookDetails;
    public long classificationId;
    public String classificationName;
    public int isRandom;
    public int pos;
    public int sort;
    public int style;
    public int tab;
    public String tabMsg;
    public long timeRemaining;
    public List<BookTagInfo> topTags;
    /**
     * These two fields are private with getters only, so only the constructors set them; an object
     * made with the no-argument constructor returns null from both getters.
     */
    private String singleBookTitle;
    private BookDetail singleBook;

    public ClassificationsInfo() {}

    public BookDetail getSingleBook(){
        return singleBook;
    }
    public String getSingleBookTitle(){
        return singleBookTitle;
    }

    /**
     * Only an exact style of 9 counts, and no other field is consulted.
     */
    public boolean isLimitedFreeCountColumn() {
        return 9 == style;
    }

    @NonNull
    @Override
    public String toString() {
        return "ClassificationsInfo{"
                + "bookDetails="
                + bookDetails
                + ", classificationId="
                + classificationId
                + ", classificationName='"
                + classificationName
                + '\''
                + ", isRandom="
                + isRandom
                + ", pos="
                + pos
                + ", sort="
                + sort
                + ", style="
                + style
                + ", tab="
                + tab
                + ", tabMsg='"
                + tabMsg
                + '\''
                + ", timeRemaining="
                + timeRemaining
                + ", topTags="
                + topTags
                + ", singleBookTitle='"
                + singleBookTitle
                + '\''
                + ", singleBook="
                + singleBook
                + '}';
    }

    /**
     * Sets only style and singleBookTitle; bookDetails, singleBook and classificationName stay
     * null and the numeric fields stay 0.
     */
    public ClassificationsInfo(int style,String singleBookTitle){
        this.style=style;
        this.singleBookTitle=singleBookTitle;

    }
    /**
     * Stores the title in classificationName, not singleBookTitle, so getSingleBookTitle returns
     * null for objects made here.
     */
    public ClassificationsInfo(int style,String classificationName,BookDetail singleBook){
        this.style=style;
        this.classificationName=classificationName;
        this.singleBook=singleBook;
    }
    /**
     * Keeps the caller's list reference, so later changes to that list show through bookDetails.
     */
    public ClassificationsInfo(int style,List<BookDetail> bookDetails){
        this.style=style;
        this.bookDetails=bookDetails;

    }
}
