/*
 * Skills whose level setLevel clamps into 1 to their max level, so MAX_HEALTH setLevel(9) stores 4
 * and setLevel(0) stores 1.
 */
package com.AlvoBex.GameData;

public enum HSkill {
    MAX_HEALTH(4),
    SPEED_MINE(3),
    MULTIPLY(3);
    private byte level = 1;
    private byte maxLevel = 1;
    
    HSkill(int maxLevel){
        this.maxLevel = (byte) maxLevel;
    }
    
    public void setLevel(byte level){
        this.level = level;
        if(this.level < 1)
            this.level = 1;
        if(this.level > maxLevel)
            this.level = maxLevel;
    }
    
    public byte getLevel(){
        return level;
    }
    public byte getMaxLevel(){
        return maxLevel;
    }
}
