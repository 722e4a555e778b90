/*
 * Gives serializable beans a deep copy by writing the object to an in-memory byte array with Java
 * serialization and reading it back. clone hands back that copy, so callers get a fresh object
 * graph, or null when serialization fails.
 */
package com.zenvito.anypay.merchant.ui.bean;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class BaseEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    /***
     * 通过序列化深拷贝当前对象，失败时返回 null
     */
    public T copyEntity(){
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        ObjectInputStream ois = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            // Any non-null field reachable from this object whose type is not Serializable makes
            // this throw an IOException, which is caught below and ends in null.
            oos.writeObject(this);
            ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
            ois = new ObjectInputStream(bis);
            // The cast is unchecked, so T must be the subclass itself or callers get a
            // ClassCastException.
            return (T) ois.readObject();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after one of the exceptions above was caught.
        return null;
    }


    @Override
    protected Object clone() throws CloneNotSupportedException {
        // Unlike Object.clone this is a deep copy and needs no Cloneable, but it can return null.
        return copyEntity();
    }
}
