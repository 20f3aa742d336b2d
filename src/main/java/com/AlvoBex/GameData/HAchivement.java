/*
 * Achievements, each with reward amounts paired by index with reward types, so rewards[i] is paid
 * as rewardType[i]. getReward scans the types and returns the amount of the first match, or 0 when
 * the type is absent; for example WIN10 gives 25 for MONEY and 0 for XP.
 */
package com.AlvoBex.GameData;

import com.AlvoBex.War.Engine.Arena.RewardType;

public enum HAchivement {
    WIN_1(new int[]{10}, RewardType.MONEY),
    WIN10(new int[]{25}, RewardType.MONEY),
    WIN100(new int[]{50}, RewardType.MONEY),
    WIN1000(new int[]{100}, RewardType.MONEY),
    
    KILL_10(new int[]{7}, RewardType.MONEY),
    KILL_100(new int[]{100}, RewardType.MONEY),
    
    BE_FIRST(new int[]{1000}, RewardType.MONEY);
    
    private int[] rewards;
    /**
     * The constructor always replaces this initial array with the varargs array passed in.
     */
    private RewardType[] rewardType = new RewardType[2];
    
    HAchivement(int[] rewards, RewardType...rewardType){
        this.rewardType = rewardType;
        this.rewards = rewards;
    }

    public int[] getRewards() {
        return rewards;
    }

    public int getReward(RewardType rewardtype) {
        for(int x = 0; x < rewardType.length; x++){
            if(rewardType[x] == rewardtype){
                return rewards[x];
            }
        }
        return 0;
    }
    
    public RewardType[] getRewardType(){
        return rewardType;
    }
    
}
