/*
 * Small list, equality and emptiness helpers. The isBlank family forms a chain. The varargs forms
 * test each element through isBlank(Object). That overload recognises arrays, character sequences,
 * Java collections and maps, and the Android and AndroidX sparse and simple maps. It sends text to
 * the private whitespace check, and treats any other object type as not blank.
 */
package com.miverex.awesomeradio.util;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;

import androidx.collection.SparseArrayCompat;
import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class Objects {
    public static <T> List<T> asList(T first, List<T> list) {
        List<T> newList = new ArrayList<>();
        // first always lands at index 0, followed by the list's elements in their order.
        newList.add(first);
        newList.addAll(list);
        
        return newList;
    }
    
    @SafeVarargs
    public static <T> List<T> asList(T... array) {
        List<T> newList = new ArrayList<>();
        
        // Null elements are dropped, so asList("a", null, "b") gives [a, b] with size 2.
        for(T t: array) {
            if(t == null)
                continue;
            
            newList.add(t);
        }
        
        return newList;
    }
    
    public static boolean equals(Object o1, Object o2) {
        // Two nulls are equal; a null first argument with a non-null second is not.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }
    
    public static int hash(Object... values) {
        // Order matters: hash(1, 2) is 31*(31+1)+2 = 994, while hash(2, 1) is 31*(31+2)+1 = 1024.
        return Arrays.hashCode(values);
    }
    
    public static boolean indexExists(List list, int index) {
        return (index >= 0 && index < list.size());
    }
    
    private static boolean isBlank(CharSequence cs) {
        int strLen;
        // Null or zero-length text is blank; otherwise every character must be whitespace, so "
        // \t" is blank and " a" is not.
        if(cs == null || (strLen = cs.length()) == 0)
            return true;
        
        for(int i = 0; i < strLen; i++)
            if(!Character.isWhitespace(cs.charAt(i)))
                return false;
        
        return true;
    }
    
    public static boolean isBlank(Object v) {
        if(v == null)
            return true;
        
        // The array test comes first, and an array with elements is not blank even if every
        // element is null.
        if(v.getClass().isArray() && Array.getLength(v) == 0)
            return true;
        
        // Inside this class the cast selects the private CharSequence overload.
        if(v instanceof CharSequence)
            return Objects.isBlank((CharSequence) v);
        
        if((v instanceof Collection) && ((Collection) v).isEmpty())
            return true;
        
        if((v instanceof Map) && ((Map) v).isEmpty())
            return true;
        
        if((v instanceof SimpleArrayMap) && ((SimpleArrayMap) v).isEmpty())
            return true;
        
        if((v instanceof SparseArray) && ((SparseArray) v).size() == 0)
            return true;
        
        if((v instanceof SparseBooleanArray) && ((SparseBooleanArray) v).size() == 0)
            return true;
        
        if((v instanceof SparseIntArray) && ((SparseIntArray) v).size() == 0)
            return true;
        
        return (v instanceof SparseArrayCompat) && ((SparseArrayCompat) v).size() == 0;
    }
    
    public static boolean isBlank(Object... os) {
        // Blank only when every argument is blank; a null or empty argument array also counts as
        // blank.
        if(os == null || os.length == 0)
            return true;
        
        int cnt = 0;
        for(int i = 0; i < os.length; i++)
            if(Objects.isBlank(os[i]))
                cnt++;
        
        if(cnt == os.length)
            return true;
        
        return false;
    }
    
    public static boolean isNotBlank(Object v) {
        return !Objects.isBlank(v);
    }
    
    public static boolean isNotBlank(Object... os) {
        // Requires every argument to be non-blank, so it is not the negation of the varargs
        // isBlank: for ("x", "") both return false.
        if(os == null || os.length == 0)
            return false;
        
        int cnt = 0;
        for(int i = 0; i < os.length; i++)
            if(Objects.isNotBlank(os[i]))
                cnt++;
        
        if(cnt == os.length)
            return true;
        
        return false;
    }
    
    public static String noNullStr(CharSequence string) {
        return string == null ? "" : string.toString();
    }
}
