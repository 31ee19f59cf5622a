/*
 * Nine categories. The ordinal is what gets sent, so HOT is 0 and GAME is 8, and reordering the
 * entries changes the values sent.
 */
package shared.common.app.config.classify

/**
 * The video categories, in the home menu's order; the ordinal is the server's type.
 */
enum class ClassifyType {
    HOT, STAR, COOL, PET, SCENERY, FILM, ANIMATION, CELEBRITY, GAME
}
