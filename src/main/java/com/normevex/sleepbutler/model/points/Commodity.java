/*
 * Describes a mall item as a serializable bean with its price and cost price and a cover image. It
 * also holds gallery and detail image lists, colour and model options, monthly sales, listing tab
 * and service flag. Only id, name, price, img and createTime have setters; the rest are read-only.
 */
package com.normevex.sleepbutler.model.points;

import com.normevex.sleepbutler.ui.points.CommodityColor;
import com.normevex.sleepbutler.ui.points.CommodityModel;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class Commodity implements Serializable {
    private int id;
    private String name;
    private float price;
    private float costPrice;
    private String img;
    private List<CommodityImage> images;
    private List<CommodityImage> detailImgList;
    /**
     * Because Commodity is Serializable, the CommodityColor and CommodityModel elements must be
     * serializable too, or writing a Commodity throws NotSerializableException.
     */
    private List<CommodityColor> colors;
    private List<CommodityModel> models;
    private int monthSales;
    /**
     * 1 or 2: the mall tab the commodity is listed on.
     */
    private int type;
    /**
     * True when the commodity can be ordered with an install or repair reservation.
     */
    private boolean service;
    /**
     * Can be set but has no getter here.
     */
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getCostPrice() {
        return costPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<CommodityImage> getImages() {
        return images;
    }

    public List<CommodityImage> getDetailImgList() {
        return detailImgList;
    }

    public List<CommodityColor> getColors() {
        return colors;
    }

    public List<CommodityModel> getModels() {
        return models;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public int getType() {
        return type;
    }

    public boolean isService() {
        return service;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
