/*
 * Like AccordionItem, but with Garrivia content; starts collapsed with optional content.
 */
package accordion

data class AccordionItemGarrivia(
    val headerText: String,
    var isExpanded: Boolean = false,
    val contentItem: AccordionContentItemGarrivia?
)
