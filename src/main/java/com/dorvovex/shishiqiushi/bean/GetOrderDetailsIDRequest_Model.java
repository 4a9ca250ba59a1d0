/*
 * Request body for creating an order: access token, description, source, title and the list of
 * products being bought, each given by id and type.
 */
package com.dorvovex.shishiqiushi.bean;

import java.util.List;

public class GetOrderDetailsIDRequest_Model {

      public  String accesstoken;
      public  String description;//商品描述
   /**
    * Uppercase field name, so a name-based serializer emits the key as SOURCE.
    */
   public    String SOURCE;
      public  String title;//商品的名称

    public List<ProductsBean> products;

    public static class ProductsBean {
        public String id;
        public String type;

        public ProductsBean(String id, String type) {
            this.id = id;
            this.type = type;
        }
    }

    /**
     * Stores the given list reference directly, so later changes to that list show in this
     * request.
     */
    public GetOrderDetailsIDRequest_Model(String accesstoken, String description, String SOURCE, String title, List<ProductsBean> products) {
        this.accesstoken = accesstoken;
        this.description = description;
        this.SOURCE = SOURCE;
        this.title = title;
        this.products = products;
    }
}
