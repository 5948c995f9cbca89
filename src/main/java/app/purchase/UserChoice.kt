package app.purchase

/** One product of the user's choice, as sent to the Dart side. */
data class ProductItem(val productId: String, val name: String, val productType: ProductType)

/** The user's alternative-billing choice, as sent to the Dart side. */
data class PurchaseRequest(
    val originalExternalTransactionId: String?,
    val externalTransactionToken: String,
    val products: List<ProductItem>
)
