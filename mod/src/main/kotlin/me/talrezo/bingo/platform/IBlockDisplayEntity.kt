/*
 * A display entity whose shown block is read and set as a string identifier.
 */
package me.talrezo.bingo.platform

interface IBlockDisplayEntity : IDisplayEntity {
    fun getType(): EntityType<IBlockDisplayEntity>
    fun getBlockIdentifier(): String
    fun setBlockIdentifier(value: String)
}
