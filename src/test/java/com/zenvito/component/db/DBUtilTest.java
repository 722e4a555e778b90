/*
 * Exercises DBUtil against a real SQLite file under Robolectric, with an annotated Goods table. It
 * covers a batch save, a chained where clause, a one-column update and an update by condition, and
 * deletes by condition and by entity. Each count depends on the prices left by the steps before,
 * taking the table from three rows to one.
 */
package com.zenvito.component.db;

import com.zenvito.component.db.annotation.Column;
import com.zenvito.component.db.annotation.Table;
import com.zenvito.component.db.sqlite.WhereBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    @Table(name = "tb_test_goods")
    public static class Goods {
        @Column(name = "_id", isId = true, autoGen = true)
        long _id;
        @Column(name = "name")
        String name;
        @Column(name = "price")
        double price;
        @Column(name = "onSale")
        boolean onSale;

        public Goods() {
        }

        Goods(String name, double price, boolean onSale) {
            this.name = name;
            this.price = price;
            this.onSale = onSale;
        }
    }

    @Test
    public void saveFindUpdateDelete() {
        DbManagerImpl.init(RuntimeEnvironment.getApplication(), new DbManager.DaoConfig().setDbName("test.db"));
        DBUtil db = DBUtil.getInstance();
        db.saveOrUpdate(Arrays.asList(new Goods("mango", 3.5, true), new Goods("banana", 2, false), new Goods("cherry", 9, true)));
        assertEquals(3, db.findAll(Goods.class).size());

        // Read left to right: (name like %an% or name = cherry) and onSale, so banana is left out.
        List<Goods> found = db.selector(Goods.class).where("name", "like", "%an%").or("name", "=", "cherry")
                .and("onSale", "=", true).orderBy("name").findAll();
        // Mango matches "%an%" and cherry matches by name, both on sale; ordering by name puts
        // cherry first.
        assertEquals(2, found.size());
        Goods cherry = found.get(0);
        assertEquals("cherry", cherry.name);
        assertTrue(cherry._id > 0);

        cherry.price = 8;
        db.update(cherry, "price");
        assertEquals(8, db.findById(Goods.class, cherry._id).price, 0);
        // Cherry is now 8 and mango 3.5, both on sale, so setting price to 1 where onSale is true
        // changes two rows.
        assertEquals(2, db.update(Goods.class, WhereBuilder.b("onSale", "=", true), new KeyValue("price", 1)));
        // Cherry also has price 1 now but fails the name test, so only mango is deleted.
        assertEquals(1, db.delete(Goods.class, WhereBuilder.b("price", "=", 1).and("name", "=", "mango")));
        // Deleting by entity goes by its id; banana, never on sale, keeps price 2 and is the only
        // row left.
        db.delete(cherry);
        List<Goods> left = db.findAll(Goods.class);
        assertEquals(1, left.size());
        assertEquals("banana", left.get(0).name);
        // The boolean column reads back as false, not merely as missing.
        assertEquals(false, left.get(0).onSale);
    }
}
