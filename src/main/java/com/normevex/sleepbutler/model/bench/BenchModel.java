/*
 * Supplies a fixed, in-memory set of sample customers, sorted by each customer's pinyin key. It
 * can also filter that set by name. Both model calls wrap their list in a successful Result.
 */
package com.normevex.sleepbutler.model.bench;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.tool.Lig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BenchModel implements BenchContract.Model {
    @Override
    public Result<List<Customer>> getCustomers() {
        return Result.success(getAllCustomers());
    }

    /**
     * Builds new Customer objects on every call, so changing one list never affects a later
     * result.
     */
    private List<Customer> getAllCustomers() {
        Lig.d("getCustomers");
        List<Customer> data = new ArrayList<>();
        // The entries mix a symbol, a digit string, Latin names and Chinese names, so the
        // first-letter grouping in Customer meets every one of its branches.
        data.add(customer("？倩"));
        data.add(customer("☆钱老板"));
        data.add(customer("13900000000"));
        data.add(customer("Anthony"));
        data.add(customer("Venus"));
        data.add(customer("Jack Sparrow"));
        data.add(customer("Alexander"));
        data.add(customer("Zachary"));
        // The false flag gives sex 1; entries without the flag get 0.
        data.add(customer("Yahya", false));
        data.add(customer("Gygnus"));
        data.add(customer("Starlight"));
        data.add(customer("Twinkle"));
        data.add(customer("Stellar", false));
        data.add(customer("Esther", false));
        data.add(customer("Asta", false));
        data.add(customer("Danika"));
        data.add(customer("Clement", false));
        data.add(customer("Gary", false));
        data.add(customer("Edgar", false));
        data.add(customer("Ernest"));
        data.add(customer("Aldrich", false));
        data.add(customer("Peter"));
        data.add(customer("张哲航"));
        data.add(customer("李宇潇"));
        data.add(customer("赵俊信"));
        data.add(customer("钱修本"));
        data.add(customer("李文达"));
        data.add(customer("陈月康"));
        data.add(customer("张鸿凯"));
        data.add(customer("李文咏"));
        data.add(customer("王云耀"));
        data.add(customer("王浩航"));
        data.add(customer("周洋轩"));
        data.add(customer("吴鸿彤"));
        data.add(customer("郑飞良"));
        data.add(customer("齐鹏悦"));
        data.add(customer("刘世青"));
        data.add(customer("陈思涛"));
        data.add(customer("周乐柯"));
        data.add(customer("宇文容迈"));
        data.add(customer("金鑫嘉"));
        data.add(customer("欧阳昕\u6d86", false));
        data.add(customer("陈南烟", false));
        data.add(customer("何雨茹", false));
        data.add(customer("吕诗嘉", false));
        data.add(customer("云知旋", false));
        data.add(customer("苗奕雯", false));
        data.add(customer("皮紫薇", false));
        data.add(customer("顾璇爱", false));
        data.add(customer("贝惜玲", false));
        data.add(customer("祁璇妍", false));
        data.add(customer("毛晓思", false));
        data.add(customer("乐曦秀", false));
        data.add(customer("于缘枫", false));
        data.add(customer("苏如彤", false));
        data.add(customer("费听蓉", false));
        data.add(customer("时怀曼", false));
        data.add(customer("凤蕊依", false));
        data.add(customer("罗芹", false));
        data.add(customer("赵毅"));
        data.add(customer("孙启"));
        data.add(customer("李元刚"));
        data.add(customer("陶淘", false));
        data.add(customer("魏真"));
        data.add(customer("奚晓", false));
        data.add(customer("雷虹", false));
        data.add(customer("裴远"));
        data.add(customer("崔河"));
        data.add(customer("陆鑫"));
        data.add(customer("荣铮"));
        data.add(customer("翁立"));
        // Sorts by Customer.compareTo, which compares the py strings, so the order follows the
        // pinyin bytes and not the original characters.
        Collections.sort(data);
        return data;
    }


    @Override
    public Result<List<Customer>> getCustomers(String name) {
        List<Customer> all = getAllCustomers();
        // An empty query returns the whole sorted list; name must not be null, because isEmpty is
        // called on it.
        if (name.isEmpty()) {
            return Result.success(all);
        } else {
            List<Customer> data = new ArrayList<>();
            for (Customer customer : all) {
                // The match is a case-sensitive substring test on the displayed name, not on py,
                // and the filtered list keeps the sorted order.
                if (customer.getName().contains(name)) {
                    data.add(customer);
                }
            }
            return Result.success(data);
        }
    }

    private Customer customer(String name) {
        return customer(name, true);
    }

    private Customer customer(String name, boolean sex) {
        Customer customer = new Customer(name);
        // true maps to 0 and false maps to 1.
        customer.setSex(sex ? 0 : 1);
        return customer;
    }

}
