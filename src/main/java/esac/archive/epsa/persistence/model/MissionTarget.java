/*
 * Maps psa.mission_target, a link table joining a Mission to a Target under its own sequence id.
 * It owns both foreign keys, which Mission's cascaded missionTargets set relies on: a row added
 * there is stored with the mission only if its mission field is set.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

@Entity
@Table(name="mission_target"
    ,schema="psa"
)
public class MissionTarget  implements Serializable {


     private Integer missionTargetOid;
     private Mission mission;
     private Target target;

    public MissionTarget() {
    }

   
    /**
     * Neither join column is declared non-null, nor is the pair unique, so the same mission and
     * target can be linked more than once.
     */
    public MissionTarget(Mission mission, Target target) {
       this.mission = mission;
       this.target = target;
    }
   
     @SequenceGenerator(name="generator", sequenceName="psa.mission_target_mission_target_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    
    @Column(name="mission_target_oid", unique=true, nullable=false)
    public Integer getMissionTargetOid() {
        return this.missionTargetOid;
    }
    
    public void setMissionTargetOid(Integer missionTargetOid) {
        this.missionTargetOid = missionTargetOid;
    }
/**
 * Lazily fetched; this column is what Mission.missionTargets maps back to.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="mission_oid")
    public Mission getMission() {
        return this.mission;
    }
    
    public void setMission(Mission mission) {
        this.mission = mission;
    }
/**
 * Lazily fetched proxy of the target row.
 */
@ManyToOne(fetch=FetchType.LAZY)
    @JoinColumn(name="target_oid")
    public Target getTarget() {
        return this.target;
    }
    
    public void setTarget(Target target) {
        this.target = target;
    }




}
