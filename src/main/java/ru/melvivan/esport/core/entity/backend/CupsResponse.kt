package ru.melvivan.esport.core.entity.backend

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import ru.melvivan.esport.core.serializers.InstantSerializer

/**
 * Ответ сервера с информацией по кубкам
 *
 * @property teamPlayers Идентификаторы пользователей, которые могут участвовать в турнире
 * @property allPlayers Участники турнира
 * @property deleted Признак удаления
 * @property description Описание
 * @property eiCreated Создание
 * @property eiCreator Создатель
 * @property finish Дата конца
 * @property game Игра
 * @property isFastcup Признак быстрого кубка
 * @property prizePool Призовой фонд
 * @property start Дата начала
 * @property status Статус
 * @property stream Ссылка на трансляцию
 * @property title Заголовок
 * @property url Ссылка
 * @property id Идентификатор
 * @property gridType Тип сетки
 * @property maxRegPlayers Максимальное количество игроков для регистрации
 * @property participateSize Количество участников
 */
@Suppress("BooleanPropertyNaming")
@Serializable
class CupsResponse(
    val teamPlayers: List<String>? = null,
    val allPlayers: List<JsonElement>? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    @Serializable(with = InstantSerializer::class) @SerialName("ei_created") val eiCreated: Instant? = null,
    @SerialName("ei_creator") val eiCreator: String? = null,
    @Serializable(with = InstantSerializer::class) val finish: Instant? = null,
    val game: GameCup? = null,
    @SerialName("fastcup") val isFastcup: Boolean = false,
    @SerialName("prize_places") val prizePlaces: Int? = null,
    @SerialName("prize_pool") val prizePool: Int? = null,
    @SerialName("prize_pool_text") val prizePoolText: String? = null,
    @Serializable(with = InstantSerializer::class) val start: Instant? = null,
    val status: Int? = null,
    val stream: String? = null,
    @SerialName("team_size") val teamSize: String? = null,
    val title: String? = null,
    val url: String? = null,
    @SerialName("_id") val id: String? = null,
    val checkinStatus: Boolean? = null,
    @SerialName("gridConfig") val cupsGridConfig: CupsGridConfig? = null,
    val maxRegPlayers: Int? = null,
    @SerialName("participate_size") val participateSize: Int? = null,
    @SerialName("grid_type") val gridType: Int? = null,
) {
    /**
     * Two responses are equal when their ids match, whatever their other fields hold, so sets and
     * maps keep one entry per cup id. Two responses that both have a null id also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is CupsResponse && id == other.id
    }

    /**
     * Uses only id, to stay consistent with equals. For a null id, Kotlin's nullable hashCode
     * returns 0 rather than throwing.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Prints only the listed fields. Fields such as teamPlayers, isFastcup, checkinStatus,
     * cupsGridConfig and gridType are left out. A null string field is still quoted, so a missing
     * title prints as title='null'.
     */
    override fun toString(): String {
        return "CupsResponse{" +
            "allPlayers=" + allPlayers +
            ", deleted=" + deleted +
            ", description='" + description + '\''.toString() +
            ", eiCreated=" + eiCreated +
            ", eiCreator=" + eiCreator +
            ", finish=" + finish +
            ", game=" + game +
            ", prizePlaces=" + prizePlaces +
            ", prizePool=" + prizePool +
            ", start=" + start +
            ", status=" + status +
            ", stream='" + stream + '\''.toString() +
            ", teamSize='" + teamSize + '\''.toString() +
            ", title='" + title + '\''.toString() +
            ", url='" + url + '\''.toString() +
            ", _id='" + id + '\''.toString() +
            '}'.toString()
    }
}
