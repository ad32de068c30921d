/*
 * Holds one menu item that Gson reads from JSON, that is written to and read from an Android
 * Parcel, and that is duplicated with copy() before edits. Items with components also work as a
 * variant picker: allVariants collects the parameter rows, allProducts lists each component id
 * with its full set of values, and selectedIndexes holds one chosen value index per row. A caller
 * passes picks to selectNewProduct, which runs updateCurrentState to mark values checked,
 * unchecked or disabled and to repair picks that match no component, and then reads the chosen
 * item with getSelectedComponentForCart. writeToParcel and Creator.createFromParcel share one
 * field order and null-flag layout, so they must change together; the picker state is neither
 * parceled nor copied.
 */
package com.telriro.network.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.telriro.R
import com.telriro.extensions.addingTimeInterval
import com.telriro.extensions.getOrNull
import com.telriro.extensions.getStartOfDay
import com.telriro.extensions.hashValue
import com.telriro.extensions.truncateTo
import com.telriro.util.DateUtil
import com.telriro.util.Logger

/**
 * The class is open, but equals requires the same runtime class, so a subclass instance never
 * equals a plain Product even when every field matches.
 */
open class Product (

    @SerializedName("id")
    var id: Long = EMPTY_PRODUCT_ID,

    @SerializedName("menu_id")
    var menuCategoryId: Long = 0L,

    var countInCart: Int = 0,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("weight")
    var weight: Float? = null,

    @SerializedName("weight_type")
    val weightType: String? = null,

    @SerializedName("pieces")
    var pieces: Int? = null,

	@SerializedName("type")
    var type: String? = null,

    @SerializedName("type_id")
    var typeId: Int? = null,

    @SerializedName("text_id")
    val textId: String? = null,

    @SerializedName("is_new")
    val isNew: Boolean = false,

    @SerializedName("popular")
    val popular: Int? = null,

    @SerializedName("position")
    val position: Int? = null,

    @SerializedName("is_delivery")
    val isDelivery: Boolean = false,

    var tags: MutableList<Tag>? = null,
    var composition: MutableList<Composition>? = null,
    var toppings: MutableList<Long>? = null,
    var toppingsCount: MutableList<Int>? = null,
    var toppingsList: MutableList<Product>? = null,
    var images: MutableList<Image>? = null,

    @SerializedName("price")
    var price: Float? = null,

    @SerializedName("price_old")
    var priceOld: Float? = null,

    @SerializedName("is_action")
    val isAction: Boolean = false,

    @SerializedName("product_type")
    var productType: ProductType? = null,

    var isStarred: Boolean = false,

    @SerializedName("product_toppings")
    var productComponents: List<ProductComponent>? = null,

    @SerializedName("menus")
    var menus: MutableList<Long>? = null,

    var toBeFiltered: Boolean = false,

    @SerializedName("available_from")
    var availableFrom: String? = null,

    @SerializedName("available_to")
    var availableTo: String? = null

) : Parcelable {

   // Hashes the fields that equals compares except toBeFiltered and selectedIndexes; because the
   // hashed fields are a subset, equal products still get equal hash codes. Mutable fields and
   // lists feed the hash, so changing one after the product is used as a set element or map key
   // changes its hash.
   override fun hashCode(): Int {
      return hashValue(id, menuCategoryId, countInCart, title, weight, weightType, pieces, type, typeId,
              textId, isNew, popular, position, isDelivery, tags, composition, toppings, toppingsCount,
              toppingsList, images, price, priceOld, isAction, productType, isStarred,
              productComponents, menus, availableFrom, availableTo)
    }

    // Every parameter name with all values it takes among the purchasable components, sorted by name
    val allVariants by lazy {
        // Insertion-ordered sets keep each name's values distinct and in the order they first
        // appear across components; only the names are sorted at the end.
        val variantsMap = mutableMapOf<String, MutableSet<String>>()

        // Components without productForCart are skipped, so their parameter values never appear as
        // choices.
        productComponents?.forEach { component ->
            if (component.productForCart != null) {
                component.params?.forEach { param ->
                    if (variantsMap.containsKey(param.name)) {
                        variantsMap.getOrNull(param.name)?.add(param.value)
                    } else {
                        variantsMap.put(param.name, mutableSetOf(param.value))
                    }
                }
            }
        }

        // For components {size=S, dough=thin} and {size=M, dough=thin}, the result is [(dough,
        // [thin]), (size, [S, M])]; row i here is row i of selectedIndexes and of the picker
        // state.
        variantsMap.entries.map { it.key to it.value.toList() }.sortedBy { it.first }
    }

    // One value index per variant row, all starting at 0 so the first value of each row is
    // preselected; updateCurrentState may rewrite entries when a pick matches no component.
    private val selectedIndexes: MutableList<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 0 until allVariants.size) {
                add(0)
            }
        }
    }

    // Product ids paired with their sorted parameters; only components that define every variant are kept
    private val allProducts by lazy {
        // Parameter lists are sorted by name like the rows of allVariants, so index i lines up
        // with row i; the size filter compares only counts, which lets updateCurrentState read
        // it.second[i] for every row without going out of range.
        productComponents.orEmpty().mapNotNull { component ->
            val params = component.params
            if (component.productForCart != null && params != null) {
                component.productId to params.map { it.name to it.value }.sortedBy { it.first }
            } else {
                null
            }
        }.filter { it.second.size == allVariants.size }
    }

    // True for product types named supercard or pizza; a null productType gives false.
    val isSuperCard get() = productType?.name == TYPE_ID_SUPER_CARD || productType?.name == TYPE_ID_PIZZA

    /**
     * A product built with the default id reports itself empty.
     */
    val isEmpty: Boolean
        get() = id == EMPTY_PRODUCT_ID

    // Returns a new instance with fresh lists: elements of tags, composition, toppingsList, images
    // and productComponents go through their own copy(), while id and count lists get new
    // ArrayLists of the same values. The lazy picker state and currentSelectableState are not
    // carried over, so the copy starts with the first value of each variant row selected.
    fun copy(): Product {
        return Product(
                id = id,
                menuCategoryId = menuCategoryId,
                countInCart = countInCart,
                title = title,
                weight = weight,
                weightType = weightType,
                pieces = pieces,
                type = type,
                typeId = typeId,
                textId = textId,
                isNew = isNew,
                popular = popular,
                position = position,
                isDelivery = isDelivery,
                price = price,
                priceOld = priceOld,
                isAction = isAction,
                productType = productType,
                isStarred = isStarred,
                productComponents = productComponents
        ).apply {
            tags = this@Product.tags?.map { it.copy() }?.toMutableList()
            composition = this@Product.composition?.map { it.copy() }?.toMutableList()
            toppings = copyList(this@Product.toppings)
            toppingsCount = copyList(this@Product.toppingsCount)
            // Each topping is itself a Product, so this recurses through copy() for every nested
            // level.
            toppingsList = this@Product.toppingsList?.map { it.copy() }?.toMutableList()
            images = this@Product.images?.map { it.copy() }?.toMutableList()
            // The constructor call above received the original list; it is replaced here by a list
            // of per-element copies.
            this@Product.productComponents?.let { componentsCopy ->
                productComponents = componentsCopy.map { it.copy() }
            }
            // menus, toBeFiltered, availableFrom and availableTo are not passed to the
            // constructor, so without these assignments the copy would keep their defaults.
            menus = copyList(this@Product.menus)
            toBeFiltered = this@Product.toBeFiltered
            availableFrom = this@Product.availableFrom
            availableTo = this@Product.availableTo
        }
    }

    // Null input gives null; otherwise a new ArrayList holds the same elements, which suits lists
    // of ids and counts.
    private fun <T> copyList(list: List<T>?): MutableList<T>? {
        return list?.let {
            ArrayList<T>().apply {
                addAll(it)
            }
        }
    }

    // Only toppings with a positive cart count are listed, ordered by title; with none, or a null
    // toppingsList, the result is an empty string. For toppings titled cheese (count 2) and bacon
    // (count 1), the result is the with_toppings text, a space, the formatted bacon entry, a comma
    // and space, then the cheese entry.
    fun buildToppingsString(context: Context): String {
        val toppings = toppingsList?.filter { it.countInCart > 0 }?.sortedBy { it.title }

        if (!toppings.isNullOrEmpty()) {
            val toppingsNamesFormatter = context.getString(R.string.with_toppings_formatter)
            val stringBuilder = StringBuilder()
            stringBuilder.append(context.getString(R.string.with_toppings)).append(" ")
            // The separator is empty before the first entry and becomes a comma afterwards, so no
            // leading or trailing comma appears.
            var separator = ""
            toppings.forEach {
                stringBuilder
                        .append(separator)
                        .append(String.format(toppingsNamesFormatter, it.title, it.countInCart))

                separator = ", "
            }
            return stringBuilder.toString()
        }
        return ""
    }

    // Stores item as the chosen value index of the given row when both are present; a null in
    // either just recomputes the state for the current picks. row must be below allVariants.size
    // and item below that row's value count, or the list accesses throw IndexOutOfBoundsException.
    // The returned state is also kept in currentSelectableState.
    fun selectNewProduct(row: Int?, item: Int?): List<List<SelectableState>> {

        if (row != null && item != null) {
            selectedIndexes[row] = item
        }

        return updateCurrentState().also { currentSelectableState = it }
    }

    // Uses the picks as repaired by the last updateCurrentState run; returns null when no
    // component carries the selected id or the matching one has no productForCart.
    fun getSelectedComponentForCart(): Product? {
        return productComponents?.firstOrNull { it.productId == getSelectedProductId() }?.productForCart
    }

    private fun getSelectedProductId(): Long? {

        // Builds the chosen (name, value) pair for each row in row order, the same layout as
        // allProducts, then returns the id of the first product whose whole pair list is equal;
        // with zero rows the empty list matches the first component that has no params.
        val selectedVariants = mutableListOf<Pair<String, String>>().apply {
            for (i in 0 until allVariants.size) {
                val selectedIndex = selectedIndexes[i]
                val key = allVariants[i].first
                val value = allVariants[i].second[selectedIndex]
                add(key to value)
            }
        }

        return allProducts.find { (_, product) -> product == selectedVariants }?.first
    }

    // Returns null when context or weight is null. A whole weight such as 250.0 is shown as 250,
    // and any other value goes through truncateTo(1) first; the text fills
    // universal_weight_volume_formatter with this product's weightType, even when a different
    // weight is passed in.
    fun getFormattedWeight(context: Context?, weight: Float? = this.weight) = context?.run {
        weight?.let {
            val weightValue = if (it % 1 == 0f) {
                it.toInt().toString()
            } else {
                it.truncateTo(1).toString()
            }
            resources.getString(R.string.universal_weight_volume_formatter).format(weightValue, weightType)
        }
    }

    // A product with either bound missing counts as always available. Both bounds become offsets
    // from the start of the current day, and the check includes both ends; a window whose end
    // offset is smaller than its start gives an empty range and reports false.
    fun isAvailableNow(): Boolean {
        val af = availableFrom ?: return true
        val at = availableTo ?: return true
        val startDate = getStartOfDay(DateUtil.now).addingTimeInterval(DateUtil.timeMillisOf(af))
        val endDate = getStartOfDay(DateUtil.now).addingTimeInterval(DateUtil.timeMillisOf(at))

        return DateUtil.now in (startDate..endDate)
    }

    // Rebuilds the check state of every variant row; values without matching products are disabled
    // and an unavailable selection is moved to the first free value of its row
    private fun updateCurrentState(): List<List<SelectableState>> {
        // newAllProducts narrows row by row to the products that match the picks already settled
        // in earlier rows, so each later row is judged only against those.
        var newAllProducts = allProducts
        val newCurrentState = mutableListOf<MutableList<SelectableState>>()

        for (i in 0 until allVariants.size) {
            val selectedIndex = selectedIndexes[i]
            val currentValues = allVariants[i].second

            newCurrentState.add(MutableList(currentValues.size) {SelectableState.UNCHECKED})
            // Every value starts UNCHECKED and the stored pick CHECKED; the disabling pass below
            // may overwrite that CHECKED mark.
            newCurrentState[i][selectedIndex] = SelectableState.CHECKED

            val nextProducts = newAllProducts.filter { it.second[i].second == currentValues[selectedIndex] }

            // Row 0 values are never disabled; in later rows, any value that no product compatible
            // with the earlier picks offers becomes DISABLED.
            if (i != 0) {
                currentValues.indices.forEach { index ->
                    if (!newAllProducts.any { it.second[i].second == currentValues[index] }) {
                        newCurrentState[i][index] = SelectableState.DISABLED
                    }
                }
            }

            // When the chosen value has no compatible product, the pick moves to the first value
            // still UNCHECKED in the row and is written back to selectedIndexes, so later rows and
            // getSelectedProductId use it. Example: rows dough [thin, thick] and size [S, M] with
            // products (thin, S) and (thick, M); picking thick while S is selected leaves only
            // (thick, M), so S is DISABLED, the size index moves to 1, and the state is
            // [[UNCHECKED, CHECKED], [DISABLED, CHECKED]].
            newAllProducts = if (nextProducts.isEmpty()) {
                selectedIndexes[i] = newCurrentState[i].indexOf(SelectableState.UNCHECKED)
                newCurrentState[i][selectedIndexes[i]] = SelectableState.CHECKED

                newAllProducts.filter { it.second[i].second == currentValues[selectedIndexes[i]] }
            } else {
                nextProducts
            }
        }

        Logger.d(LOG_TAG, newCurrentState.toString())
        return newCurrentState
    }

    // Delegates to ProductComponent.isFree with this product's component list, which may be null.
    fun isComponentFree(componentId: Long) = ProductComponent.isFree(componentId, productComponents)

    // Holds the state returned by the last selectNewProduct call; it stays null until then and is
    // not parceled, copied or compared by equals.
    var currentSelectableState: List<List<SelectableState>>? = null

    // Starts from every default of the primary constructor, then sets the four given fields; the
    // id passed here decides isEmpty.
    constructor(id: Long, menuCategoryId: Long, title: String, type: String) : this() {
        this.id = id
        this.menuCategoryId = menuCategoryId
        this.title = title
        this.type = type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Product

        if (id != other.id) return false
        if (menuCategoryId != other.menuCategoryId) return false
        if (countInCart != other.countInCart) return false
        if (title != other.title) return false
        if (weight != other.weight) return false
        if (weightType != other.weightType) return false
        if (pieces != other.pieces) return false
        if (type != other.type) return false
        if (typeId != other.typeId) return false
        if (textId != other.textId) return false
        if (isNew != other.isNew) return false
        if (popular != other.popular) return false
        if (position != other.position) return false
        if (isDelivery != other.isDelivery) return false
        if (tags != other.tags) return false
        if (composition != other.composition) return false
        if (toppings != other.toppings) return false
        if (toppingsCount != other.toppingsCount) return false
        if (toppingsList != other.toppingsList) return false
        if (images != other.images) return false
        if (price != other.price) return false
        if (priceOld != other.priceOld) return false
        if (isAction != other.isAction) return false
        if (productType != other.productType) return false
        if (isStarred != other.isStarred) return false
        if (productComponents != other.productComponents) return false
        if (menus != other.menus) return false
        if (toBeFiltered != other.toBeFiltered) return false
        if (availableFrom != other.availableFrom) return false
        if (availableTo != other.availableTo) return false
        // Comparing selectedIndexes forces the lazy allVariants and selectedIndexes of both
        // products to be computed, and two products with the same data but different picks are not
        // equal.
        if (selectedIndexes != other.selectedIndexes) return false

        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    // Writes fields in exactly the order that Creator.createFromParcel reads them. A nullable
    // number or object is preceded by an int flag (0 for null, 1 otherwise), a list by that flag
    // and then its size, and booleans become 0 or 1. Adding, removing or reordering a field
    // without the same change in createFromParcel shifts every later read. The picker state is not
    // written, so a restored product starts with the first value of each row selected.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(menuCategoryId)
        dest.writeInt(countInCart)
        // Parcel.writeString accepts null, so strings need no flag of their own.
        dest.writeString(title)
        weight.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }

        dest.writeString(weightType)

        pieces.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(type)
        typeId.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        dest.writeString(textId)
        dest.writeInt(if (isNew) 1 else 0)
        popular.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        position.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }

        dest.writeInt(if (isDelivery) 1 else 0)

        tags.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { tag ->
                    tag.writeToParcel(dest, flags)
                }
            }

        }

        composition.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { composition ->
                    composition.writeToParcel(dest, flags)
                }
            }

        }

        toppings.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { id-> dest.writeLong(id)}
            }
        }

        toppingsCount.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { count-> dest.writeInt(count)}
            }
        }

        toppingsList.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                // writeParcelable also records each topping's class for the matching
                // readParcelable, and each nested topping writes its own fields through this
                // method.
                it.forEach { topping -> dest.writeParcelable(topping, flags)}
            }
        }

        images.let {
            if (it== null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { image -> image.writeToParcel(dest, flags)}
            }
        }

        price.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }

        priceOld.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeFloat(it)
            }
        }

        dest.writeInt(if (isAction) 1 else 0)

        productType.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Written inline without a class name, so the reader calls ProductType.CREATOR
                // directly.
                it.writeToParcel(dest, flags)
            }
        }

        dest.writeInt(if (isStarred) 1 else 0)

        productComponents.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { productTopping -> productTopping.writeToParcel(dest, flags)}
            }
        }

        menus.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { menuId -> dest.writeLong(menuId)}
            }
        }

        dest.writeInt(if (toBeFiltered) 1 else 0)

        dest.writeString(availableFrom)
        dest.writeString(availableTo)
    }

    // A value is DISABLED when no product matching the earlier rows' picks offers it; CHECKED
    // marks the chosen value of a row.
    enum class SelectableState {
        DISABLED, CHECKED, UNCHECKED
    }

    class Creator : Parcelable.Creator<Product> {
        /**
         * In each list expression the presence flag is read first and then the size, and
         * MutableList runs its initializer that many times in index order, so elements are
         * consumed in the order they were written.
         */
        override fun createFromParcel(source: Parcel): Product {
            val id = source.readLong()
            val menuId = source.readLong()
            val countInCart = source.readInt()
            val title = source.readString()
            val weight = if (source.readInt() == 0) null else source.readFloat()
            val weightType = source.readString()
            val pieces = if (source.readInt() == 0) null else source.readInt()
            val type = source.readString()
            val typeId = if (source.readInt() == 0) null else source.readInt()
            val textId = source.readString()
            val isNew = source.readInt() != 0
            val popular = if (source.readInt() == 0) null else source.readInt()
            val position = if (source.readInt() == 0) null else source.readInt()
            val isDelivery = source.readInt() != 0

            val tags = if (source.readInt() == 0) null else MutableList(source.readInt()) { Tag.CREATOR.createFromParcel(source) }
            val composition = if (source.readInt() == 0) null else MutableList(source.readInt()) { Composition.CREATOR.createFromParcel(source) }
            val toppingsId = if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readLong() }
            val toppingsCount = if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readInt() }
            // readParcelable returns a nullable Product, so the built list is cast to
            // MutableList<Product>.
            @Suppress("UNCHECKED_CAST")
            val toppingsList = if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readParcelable<Product>(Product::class.java.classLoader) } as MutableList<Product>
            val images = if (source.readInt() == 0) null else MutableList(source.readInt()) { Image.CREATOR.createFromParcel(source) }

            val price = if (source.readInt() == 0) null else source.readFloat()
            val priceOld = if (source.readInt() == 0) null else source.readFloat()

            val isAction = source.readInt() != 0

            val productType = if (source.readInt() == 0) null else ProductType.CREATOR.createFromParcel(source)

            val isStarred = source.readInt() != 0
            val productComponents = if (source.readInt() == 0) null else List(source.readInt()) { ProductComponent.CREATOR.createFromParcel(source)}
            val menus = if (source.readInt() == 0) null else MutableList(source.readInt()) { source.readLong()}

            val toBeFiltered = source.readInt() != 0

            val availableFrom = source.readString()
            val availableTo = source.readString()

            // Positional arguments follow the primary constructor's parameter order; swapping two
            // values of the same type here would still compile but misplace the data.
            return Product(
                    id, menuId, countInCart, title, weight, weightType, pieces, type, typeId, textId,
                    isNew, popular, position, isDelivery, tags, composition, toppingsId, toppingsCount,
                    toppingsList, images, price, priceOld, isAction, productType, isStarred,
                    productComponents, menus, toBeFiltered, availableFrom, availableTo
            )
        }

        /**
         * Parcelable.Creator needs this for typed arrays; every entry starts null.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Product> = Creator()

        /**
         * Null gives an empty ArrayList rather than null; otherwise each product is duplicated
         * through copy().
         */
        fun cloneList(source: List<Product>?): MutableList<Product> {
            return source?.map { it.copy() }?.toMutableList() ?: ArrayList()
        }

        const val WOK = "wok"
        const val SOUP = "soup"
        const val TYPE_ID_PIZZA = "pizza"
        const val TYPE_ID_SUPER_CARD = "supercard"
        const val CUTLERY_ID = 1139L
        private const val LOG_TAG = "Product"
        /**
         * Default id of the primary constructor, which isEmpty compares against.
         */
        private const val EMPTY_PRODUCT_ID = -1L
    }

}
