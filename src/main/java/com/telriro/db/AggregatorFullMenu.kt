/*
 * Builds menu pages from a flat product list, all inside the constructor, by changing the products
 * in place. It first links super-card components to their products and hides those products. It
 * then puts each remaining product on the pages listed in its menus, and untyped products also on
 * their category page. Last, it links the components of every typed product and keeps wok and soup
 * compounds. Because page building skips toBeFiltered products, the super-card pass must run
 * first.
 */
package com.telriro.db

import android.text.TextUtils
import com.telriro.network.model.Product
import com.telriro.network.model.ProductComponent
import com.telriro.ui.catalogflow.constructor.ProductCompound
import com.telriro.util.AppUtils
import com.telriro.util.Logger
import com.torvebex.navigation.getOrNull

class AggregatorFullMenu(flatList: List<Product>) {
    /**
     * Stays null when AppUtils.isEmpty reports flatList empty. Otherwise it maps menu id to a page
     * of products, each page a copied list.
     */
    var menu: HashMap<Long, List<Product>>? = null
    /**
     * Set in processWokOrSoup; if several products have type "wok", the last one in flatList order
     * wins. Null if there is none.
     */
    var wokComponents: ProductCompound? = null
    var soupComponents: ProductCompound? = null

    init {
        menu = convertFlatListToMenu(flatList)
    }

    //При наличии у товара поля menus конвертируем в HashMap<Long, List<Product>>
    private fun convertFlatListToMenu(flatList: List<Product>): HashMap<Long, List<Product>>? {
        if (AppUtils.isEmpty(flatList)) return null
        val fullMenu: MutableMap<Long, MutableList<Product>> =
            HashMap()
        val superCardsMap = convertProductsToMap(flatList)
        processSuperCards(superCardsMap)

        //Бежим по списку всего и создаем мапу product.menuId -> List<Product>
        for (product in flatList) {
            if (product.toBeFiltered) continue
            val menus = product.menus
            if (menus != null) {
                for (menuId in menus) {
                    // A product with menus [3, 7] is added to pages 3 and 7.
                    addToPageOrCreateOne(product, menuId, fullMenu)
                }
            }
            //Товар без типа дополнительно попадает на страницу своей категории
            if (product.type == null || product.type!!.isEmpty()) {
                // An untyped product with menus [3] and menuCategoryId 5 lands on pages 3 and 5.
                // If menuCategoryId is 3, it stays on page 3 only once.
                addToPageOrCreateOne(product, product.menuCategoryId, fullMenu)
            }
        }

        //Обработка составного прасу вок.

        //Создаем список из товаров с заданным типом
        val fullMenuAsList: MutableList<Product> =
            ArrayList()
        //Заполняем его из flatList
        for (currentItem in flatList) {
            // Typed products are taken whether or not they are toBeFiltered.
            if (!TextUtils.isEmpty(currentItem.type)) {
                fullMenuAsList.add(currentItem)
            }
        }
        for (woks in fullMenuAsList) {
            processWokOrSoup(woks, flatList)
        }

        val immutableMenu: HashMap<Long, List<Product>> =
            HashMap()
        for ((key, value) in fullMenu) {
            // toList copies each mutable page, so the stored pages are separate from the working
            // lists.
            immutableMenu[key] = value.toList()
        }
        return immutableMenu
    }

    /**
     * Products sharing an id collapse into one entry, and the later one in the list wins.
     */
    private fun convertProductsToMap(products: List<Product>): HashMap<Long, Product> {
        val superCards: HashMap<Long, Product> = HashMap()
        for (product in products) {
            superCards[product.id] = product
        }
        return superCards
    }

    private fun addToPageOrCreateOne(
        product: Product,
        menuId: Long,
        fullMenu: MutableMap<Long, MutableList<Product>>
    ) {
        var page = fullMenu[menuId]
        if (page == null) {
            page = ArrayList()
            page.add(product)
            fullMenu[menuId] = page
        } else {
            // Skips a product that the page already holds by Product equality, so a repeated menu
            // id adds no duplicate.
            if (!page.contains(product)) {
                page.add(product)
            }
        }
    }

    /**
     * Gives each component the first product in fullList whose id equals its productId. A
     * component with no match keeps its current productForCart. Then it wraps the product as the
     * wok or soup compound according to its type.
     */
    private fun processWokOrSoup(product: Product, fullList: List<Product>) {
        val productComponents: List<ProductComponent> = product.productComponents ?: emptyList()
        val componentsIds: MutableList<Long?> = ArrayList(productComponents.size)
        for (component in productComponents) {
            componentsIds.add(component.productId)
        }

        //Пробежимся по списку всех продуктов и выберем только те которые учавствуют в вока или супе
        val productsThatContainedInWokOrSoup: MutableList<Product> =
            ArrayList()
        for (item in fullList) {
            // Checks the nullable ids by equality against item.id, so a null productId never
            // matches.
            if (componentsIds.contains(item.id)) {
                productsThatContainedInWokOrSoup.add(item)
            }
        }

        //Проставим каждому ингридиенту в компоненте productForCart
        for (i in productComponents.indices) {
            val component = productComponents.getOrNull(i)
            if (component != null) {
                var productForThisComponent: Product? = null
                for (productThatContainedInWokOrSoup in productsThatContainedInWokOrSoup) {
                    if (component.productId == productThatContainedInWokOrSoup.id) {
                        productForThisComponent = productThatContainedInWokOrSoup
                        break
                    }
                }
                if (productForThisComponent != null) {
                    component.productForCart = productForThisComponent
                }
            }
        }

        //И сам закрепим заранее от вока и супа
        if (product.type == "wok") {
            wokComponents = ProductCompound(product)
        } else if (product.type == "soup") {
            soupComponents = ProductCompound(product)
        }
    }

    /**Связывает компоненты суперкарт с их товарами, скрывает эти товары из меню
     * и переносит на суперкарту цену и картинки первого найденного товара.
     * Суперкарта без доступных компонентов скрывается. */
    private fun processSuperCards(products: HashMap<Long, Product>) {
        // Runs over a HashMap, so products are handled in no fixed order.
        for ((_, product) in products) {
            val components = product.productComponents
            if (product.isSuperCard && !product.toBeFiltered) {
                val title = product.title
                val id = product.id
                Logger.v(
                    message = "processSuperCards. product=" + title + ", id=" + id + ", components.size=" + components?.size
                )
                if (components != null && !components.isEmpty()) {
                    for (component in components) {
                        val productCart =
                            products.getOrNull(component.productId)
                        // The component product takes the super-card's typeId and is marked
                        // toBeFiltered, which keeps it off all pages.
                        if (productCart != null) productCart.typeId = product.typeId
                        // Assigned even when null, so a component with no product has its
                        // productForCart reset.
                        component.productForCart = productCart
                        if (productCart != null) {
                            productCart.toBeFiltered = true
                        }
                    }

                    //Логика ценника
                    var firstInSequence: Product? = null
                    for (component in components) {
                        if (component.productForCart != null) {
                            firstInSequence = component.productForCart
                            break
                        }
                    }
                    // For components [A with no product, B, C], the super-card takes price,
                    // priceOld and images from B. If no component has a product, the super-card is
                    // hidden.
                    if (firstInSequence == null) {
                        product.toBeFiltered = true
                    } else {
                        product.price = firstInSequence.price
                        product.priceOld = firstInSequence.priceOld
                        product.images = firstInSequence.images
                    }
                } else {
                    // A super-card with null or empty components is hidden.
                    product.toBeFiltered = true
                }
            }
        }
    }
}
