/*
 * Maps one row of the psa.target table to a Hibernate/JPA entity with a sequence-generated key, a
 * unique name and five required text columns. The mapping annotations sit on the getters, so the
 * persistence provider reads and writes state through these getter and setter pairs rather than
 * through the fields. The reference-target and mission-target sets are the inverse side of links
 * owned by the target property of those entities. They load lazily, and saving or updating a
 * Target cascades to the members they hold.
 */
package esac.archive.epsa.persistence.model;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * source file for entity class Target
 */
@Entity
@Table(name="target"
    ,schema="psa"
    , uniqueConstraints = {@UniqueConstraint(columnNames="name")}
)
public class Target implements Serializable {

    /** target Oid */
    private Integer targetOid;
    /** target Name, max length 30 and unique */
    private String name;
    /** target Description */
    private String description;
    /** target Type */
    private String type;
    /** target Orbit Direction */
    private String orbitDirection;
    /** target Rotation Direction */
    private String rotationDirection;
    /** target Primary Body Name */
    private String primaryBodyName;

    /** reference targets of this target */
    private Set<ReferenceTarget> referenceTargets = new HashSet<ReferenceTarget>(0);
    /** mission targets of this target */
    private Set<MissionTarget> missionTargets = new HashSet<MissionTarget>(0);

    // No-argument constructor the persistence provider uses to instantiate the entity before
    // filling it through the setters; the two sets keep their empty initial values.
    public Target() {
    }

	// Sets every column except the key, which stays null until the sequence assigns it on save;
	// both collections remain empty sets, so a new target can be saved with no links.
	public Target(String name, String description, String type, String orbitDirection, String rotationDirection, String primaryBodyName) {
       this.name = name;
       this.description = description;
       this.type = type;
       this.orbitDirection = orbitDirection;
       this.rotationDirection = rotationDirection;
       this.primaryBodyName = primaryBodyName;
    }

    /**
     * Constructor 
     * @param name Name
     * @param description Description
     * @param type Type
     * @param orbitDirection Orbit Direction
     * @param rotationDirection Rotation Direction
     * @param primaryBodyName Primary Body Name
     * @param referenceTargets Reference Targets collection
     * @param missionTargets Mission Targets collection
     */
	public Target(String name, String description, String type, String orbitDirection, String rotationDirection, String primaryBodyName, Set<ReferenceTarget> referenceTargets, Set<MissionTarget> missionTargets) {
       this.name = name;
       this.description = description;
       this.type = type;
       this.orbitDirection = orbitDirection;
       this.rotationDirection = rotationDirection;
       this.primaryBodyName = primaryBodyName;
       // The caller's sets are stored as given rather than copied, so later changes to them show
       // up in this entity and are cascaded on the next save or update.
       this.referenceTargets = referenceTargets;
       this.missionTargets = missionTargets;
    }
   
    // Ids come from the database sequence psa.target_target_oid_seq when the entity is first
    // saved, so the field is null until then.
    @SequenceGenerator(name="generator", sequenceName="psa.target_target_oid_seq")
    @Id @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="generator")

    @Column(name="target_oid", unique=true, nullable=false)
    public Integer getTargetOid() {
        return this.targetOid;
    }
    
    public void setTargetOid(Integer targetOid) {
        this.targetOid = targetOid;
    }

    // The name is limited to 30 characters and must be unique across targets, both by this column
    // and by the table-level constraint; inserting a second target with an existing name fails in
    // the database.
    @Column(name="name", unique=true, nullable=false, length=30)
    public String getName() {
        return this.name;
    }
    
    public void setName(String name) {
        this.name = name;
    }

    @Column(name="description", nullable=false)
    public String getDescription() {
        return this.description;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    // When the schema is generated from these mappings, type allows at most 20 characters, against
    // 30 for the name, the two direction columns and the primary body name.
    @Column(name="type", nullable=false, length=20)
    public String getType() {
        return this.type;
    }
    
    public void setType(String type) {
        this.type = type;
    }

    @Column(name="orbit_direction", nullable=false, length=30)
    public String getOrbitDirection() {
        return this.orbitDirection;
    }
    
    public void setOrbitDirection(String orbitDirection) {
        this.orbitDirection = orbitDirection;
    }

    @Column(name="rotation_direction", nullable=false, length=30)
    public String getRotationDirection() {
        return this.rotationDirection;
    }
    
    public void setRotationDirection(String rotationDirection) {
        this.rotationDirection = rotationDirection;
    }

    @Column(name="primary_body_name", nullable=false, length=30)
    public String getPrimaryBodyName() {
        return this.primaryBodyName;
    }
    
    public void setPrimaryBodyName(String primaryBodyName) {
        this.primaryBodyName = primaryBodyName;
    }

    // Because mappedBy names the target property of ReferenceTarget, the foreign key is written
    // from that side; adding an element here without setting its target leaves the key unset,
    // though SAVE_UPDATE still saves the element itself.
    @OneToMany(fetch=FetchType.LAZY, mappedBy="target")
    @Cascade(CascadeType.SAVE_UPDATE)
    public Set<ReferenceTarget> getReferenceTargets() {
        return this.referenceTargets;
    }
    
    public void setReferenceTargets(Set<ReferenceTarget> referenceTargets) {
        this.referenceTargets = referenceTargets;
    }

    // Same inverse, lazily loaded, cascading arrangement as the reference targets, driven by the
    // target property of MissionTarget; reading an uninitialised set after its session has closed
    // throws Hibernate's lazy initialisation error.
    @OneToMany(fetch=FetchType.LAZY, mappedBy="target")
    @Cascade(CascadeType.SAVE_UPDATE)
    public Set<MissionTarget> getMissionTargets() {
        return this.missionTargets;
    }
    
    public void setMissionTargets(Set<MissionTarget> missionTargets) {
        this.missionTargets = missionTargets;
    }

}
