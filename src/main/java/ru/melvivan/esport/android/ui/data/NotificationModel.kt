/*
 * Holds one notification's start time, icon URL, message and any number of labelled action links,
 * with toString methods that print every field.
 */
package ru.melvivan.esport.android.ui.data

class NotificationModel(
        val startTime: String,
        val iconUrl: String,
        val message: String,
        vararg actions: ActionModel
) {
    /**
     * The vararg actions are copied into a List here, so passing no actions gives an empty list.
     */
    val action: List<ActionModel> = actions.toList()
    override fun toString(): String {
        return "NotificationModel{" +
                "startTime='" + startTime + '\''.toString() +
                ", iconUrl='" + iconUrl + '\''.toString() +
                ", message='" + message + '\''.toString() +
                ", action=" + action +
                '}'.toString()
    }

    class ActionModel(val label: String, val actionUrl: String) {
        override fun toString(): String {
            return "ActionModel{" +
                    "label='" + label + '\''.toString() +
                    ", actionUrl='" + actionUrl + '\''.toString() +
                    '}'.toString()
        }
    }
}
