/*
 * Pairs a header with optional content and a mutable expanded flag that starts false.
 */
package accordion

data class AccordionItem(
    val headerText: String,
    var isExpanded: Boolean = false,
    val contentItem: AccordionContentItem?
)
